package com.talmedex.base.extend

fun isEmpty(value: Any?) = value == null || value.toString().isBlank()

fun Int.resourceString() = if (this <= 0) "" else resources.getString(this)

fun Any?.string(default: String = "") = when {
    this == null -> default
    this is String && this == "" -> default
    this is String && this == "null" -> default
    else -> toString()
}

/** The string of a resource id, for callers that pass the id as an argument. */
@JvmName("resourceStringOf")
fun resourceString(id: Int) = id.resourceString()
