/*
 * Formats byte counts as readable size strings and compares dot-separated numeric version strings.
 */
package com.talmedex.base.utils

object Utility {

	fun calculatorFileSizeString(l: Long): String {
		// Each band divides by its own unit, so 1536 gives 1536 / 1024 = 1.5 and returns "1.50KB";
		// sizes of 1024 GB or more fall through to an empty string.
		return if (l < 1024) {
			l.toString() + "B"
		} else if (l < 1024 * 1024) {
			String.format("%.2f", l.toDouble() / 1024) + "KB"
		} else if (l < 1024 * 1024 * 1024) {
			String.format("%.2f", l.toDouble() / (1024 * 1024)) + "MB"
		} else if (l < 1024 * 1024 * 1024 * 1024L) {
			String.format("%.2f", l.toDouble() / (1024 * 1024 * 1024)) + "GB"
		} else {
			""
		}
	}

	/**
	 * 比较两个以 "." 分隔的版本号
	 * @return 0 表示相同，正数表示 version1 较大，负数表示 version2 较大
	 */
	fun compareVersion(version1: String, version2: String): Int {
		if (version1 == version2) {
			return 0
		}

		// Trailing empty pieces are dropped, so "1.2." splits to ["1", "2"]; a non-numeric piece
		// makes toInt below throw NumberFormatException.
		val version1Array: Array<String> = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		val version2Array: Array<String> = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

		var index: Int = 0
		val minLen: Int = Math.min(version1Array.size, version2Array.size)
		var diff: Int = 0
		// Stops at the first differing segment, whose raw difference is returned, so "1.10" vs
		// "1.9" gives 1, not only a sign.
		while (index < minLen
			&& (version1Array[index].toInt() - version2Array[index].toInt()).also {
				diff = it
			} == 0
		) {
			index++
		}
		// Equal prefixes compare the leftover segments, so "1.2.0" equals "1.2" while "1.2.1"
		// beats it.
		if (diff == 0) {
			for (i in index until version1Array.size) {
				if (version1Array[i].toInt() > 0) {
					return 1
				}
			}
			for (i in index until version2Array.size) {
				if (version2Array[i].toInt() > 0) {
					return -1
				}
			}
			return 0
		} else {
			return diff
		}
	}
}
