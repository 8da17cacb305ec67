package r8

/** Which subsystem a LogUtil line comes from; written in front of the line in the log file. */
enum class LogType {
    Unknown
}
