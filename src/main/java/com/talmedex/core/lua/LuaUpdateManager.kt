/*
 * Downloads a Lua package to a backup file while showing a progress dialog, then promotes it to
 * the live file only when its MD5 matches the expected one. A Timer watchdog and the progress
 * callback share the last-progress timestamp, so stalled downloads are failed from the timer
 * thread. The download job, timer, scope, binding and dialog are all torn down by one shared
 * cleanup path, which runs before each new download and on every finish. Success is reported
 * through the listener, while failures go to AppConfig instead.
 */
package com.talmedex.core.lua

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.blankj.utilcode.util.FileUtils
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.databinding.DialogUpdateLuaBinding
import app.download2.DownloadUtil2 as DownloadUtil
import app.download2.FileMd5
import app.log2.LogUtils
import app.config.AppConfig
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class LuaUpdateManager {
	/**
	 * Both paths are resolved once, at construction, from the top activity's files directory;
	 * downloads land in ysaBakPath and only reach ysaPath after verification.
	 */
	private val ysaPath = ApplicationUtils.instance.topActivity.filesDir.path + File.separator + YSLuaManager.luaYSAName
	private val ysaBakPath =
		ApplicationUtils.instance.topActivity.filesDir.path + File.separator + YSLuaManager.luaYSABakName
	private val downloadUtil by lazy { DownloadUtil() }
	private var timer: Timer? = null
	private var job: Job? = null
	private var scope: CoroutineScope? = null
	private var binding: DialogUpdateLuaBinding? = null
	private var status = STATUS_NONE
	/**
	 * Time of the last progress event, which the watchdog compares against.
	 */
	private var time: Long = 0
	private var dialog: Dialog? = null

	companion object {
		const val STATUS_NONE = 0
		const val STATUS_DELETE_FOLDER = 0
		const val STATUS_SUCCESS = 1
		const val STATUS_FAIL = 2
		private const val TAG = "LuaUpdateManager"
	}

	interface LuaUpdateManagerListener {
		fun didUpdateWithStatus(status: Int)
	}

	private var mListener: LuaUpdateManagerListener? = null

	fun setListener(mListener: LuaUpdateManagerListener?) {
		this.mListener = mListener
	}

	/**
	 * Nulling binding makes late progress updates no-ops, and the dismiss is posted through
	 * workOnUI because this also runs on the Timer thread.
	 */
	private fun clear() {
		downloadUtil.call?.cancel()
		job?.cancel()
		time = System.currentTimeMillis()
		timer?.cancel()
		binding = null
		workOnUI(scope = scope ?: commonScope()) {
			dialog?.dismiss()
			dialog = null
		}
	}

	private fun downloadFailure() {
		// The listener is dropped before cleanup, so a failed download never calls
		// didUpdateWithStatus.
		mListener = null
		clear()
		FileUtils.delete(ysaBakPath)
		AppConfig.getInstance().resetLuaDownloadState()
		AppConfig.getInstance().notifyLuaDownloadFailed()
	}

	// 超过 10 秒没有下载进度则视为失败
	private fun getTimerTask(): TimerTask {
		return object : TimerTask() {
			override fun run() {
				try {
					// The task first runs 5 s after scheduling and then every second; a last
					// progress at t fails the download at the first check after t + 10 s.
					if (System.currentTimeMillis() - time > 1000 * 10) {
						downloadFailure()
					}
				} catch (e: Exception) {
					LogUtils.error(TAG, e)
				}
			}
		}
	}

	private var downloadUrl: String? = null
	fun startDownload(downloadUrl: String?, fileMd5: String?) {
		this.downloadUrl = downloadUrl
		status = STATUS_NONE
		// A null URL resets the status but leaves any running download, timer and dialog in place.
		if (downloadUrl == null) {
			return
		}
		// Cleanup runs first so a previous download and its watchdog are cancelled and time is
		// reset before the new timer starts.
		clear()
		timer = Timer()
		timer?.schedule(getTimerTask(), 5000, 1000)
		job = downloadUtil.download(downloadUrl, ysaBakPath, 0,
			onChunk = { _, downloadUrl, _ ->
			},
			listener = { progress, size ->
				if (progress == -1L) {
					downloadFailure()
				} else if (progress == -2L) {
					clear()
					LogUtils.info(TAG, "size = $size progress = $progress")
					LogUtils.info(TAG, "MD5.md5sum(ysaBakPath) = ${FileMd5.fileMd5(ysaBakPath)?.uppercase(Locale.ROOT)}")
					LogUtils.info(TAG, "file_md5 = ${fileMd5?.uppercase(Locale.ROOT)}")
					// Both hashes are uppercased so hex case does not matter; on a match the
					// verified file is copied over the live one and the backup is removed.
					if (FileMd5.fileMd5(ysaBakPath)?.uppercase(Locale.ROOT) == fileMd5?.uppercase(Locale.ROOT)) {
						FileUtils.copy(ysaBakPath, ysaPath)
						FileUtils.delete(ysaBakPath)
						mListener?.let { it.didUpdateWithStatus(STATUS_SUCCESS) }
					} else {
						LogUtils.info(TAG, "文件完整性校验失败")
						downloadFailure()
					}
				} else {
					// Fresh progress pushes the watchdog deadline back, and the percentage is
					// computed in Long math, so 512 of 2048 bytes shows 25.
					time = System.currentTimeMillis()
					workOnUI(scope = scope ?: commonScope()) {
						binding?.progressBar?.progress = (progress * 100 / size).toInt()
						binding?.progressText?.text = "${(progress * 100 / size).toInt()}%"
					}
				}
			})
		// The scope is assigned only after the download starts, so callbacks arriving earlier fall
		// back to commonScope().
		scope = commonScope()
		workOnUI(scope = scope ?: commonScope()) {
			binding = DialogUpdateLuaBinding.inflate(ApplicationUtils.instance.topActivity.layoutInflater)
			ApplicationUtils.instance.topActivity.let {
				dialog = createDialog(it, binding!!.root, false)
			}
			dialog?.show()
		}
	}
}
