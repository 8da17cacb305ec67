package app.log;

import android.util.Log;

import logger.Logger2;

/**
 * 日志工具类，提供统一的日志输出接口
 */
public class AppLog {
    /** 日志输出实现类：交给 Logger2（logcat 与操作日志），有参数时按 String.format 合并 */
    private static LogSink sSink = new LogSink() {
        private String text(String format, Object... args) {
            return args.length == 0 ? format : String.format(format, args);
        }

        @Override
        public void debug(String tag, String format, Object... args) {
            Logger2.debug(tag, text(format, args));
        }

        @Override
        public void info(String tag, String format, Object... args) {
            Logger2.info(tag, text(format, args));
        }

        @Override
        public void verbose(String tag, String format, Object... args) {
            Logger2.trace(tag, text(format, args));
        }

        @Override
        public void error(String tag, Throwable t, String format, Object... args) {
            Logger2.error(tag, text(format, args) + "\n" + Log.getStackTraceString(t));
        }

        @Override
        public void trace(String tag, String format, Object... args) {
            Logger2.trace(tag, text(format, args));
        }
    };

    /**
     * 调试日志
     * @param tag 标签
     * @param msg 日志内容
     * @param args 格式化参数
     */
    public static void debug(String tag, String msg, Object... args) {
        // Read the field once so the null check and the call use the same sink even if sSink is
        // replaced meanwhile.
        LogSink sink = sSink;
        // With no sink the message is dropped; nothing is formatted here.
        if (sink != null) {
            // msg and args go through unformatted; the sink decides how to combine them.
            sink.debug(tag, msg, args);
        }
    }
    
    /**
     * 信息日志
     * @param tag 标签
     * @param msg 日志内容
     * @param args 格式化参数
     */
    public static void info(String tag, String msg, Object... args) {
        // Each level below repeats the single read of sSink used in debug.
        LogSink sink = sSink;
        if (sink != null) {
            sink.info(tag, msg, args);
        }
    }

    /**
     * 详细日志
     * @param tag 标签
     * @param msg 日志内容
     * @param args 格式化参数
     */
    public static void verbose(String tag, String msg, Object... args) {
        LogSink sink = sSink;
        if (sink != null) {
            sink.verbose(tag, msg, args);
        }
    }

    /**
     * 错误日志
     * @param tag 标签
     * @param t 异常对象
     * @param msg 日志内容
     * @param args 格式化参数
     */
    public static void error(String tag, Throwable t, String msg, Object... args) {
        // Same single-read pattern; the throwable is passed to the sink unchanged.
        LogSink sink = sSink;
        if (sink != null) {
            sink.error(tag, t, msg, args);
        }
    }

    /**
     * 跟踪日志
     * @param tag 标签
     * @param msg 日志内容
     * @param args 格式化参数
     */
    public static void trace(String tag, String msg, Object... args) {
        LogSink sink = sSink;
        if (sink != null) {
            sink.trace(tag, msg, args);
        }
    }

    /**
     * 日志输出接口
     */
    public interface LogSink {
        /**
         * 调试日志
         * @param tag 标签
         * @param format 格式字符串
         * @param args 参数
         */
        void debug(String tag, String format, Object... args);
        
        /**
         * 信息日志
         * @param tag 标签
         * @param format 格式字符串
         * @param args 参数
         */
        void info(String tag, String format, Object... args);

        /**
         * 详细日志
         * @param tag 标签
         * @param format 格式字符串
         * @param args 参数
         */
        void verbose(String tag, String format, Object... args);

        /**
         * 错误日志
         * @param tag 标签
         * @param t 异常对象
         * @param format 格式字符串
         * @param args 参数
         */
        void error(String tag, Throwable t, String format, Object... args);

        /**
         * 跟踪日志
         * @param tag 标签
         * @param format 格式字符串
         * @param args 参数
         */
        void trace(String tag, String format, Object... args);
    }
}
