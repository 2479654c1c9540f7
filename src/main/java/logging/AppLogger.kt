package logging

import android.util.Log

/**
 * The app's log. Every message goes to the [sink], which writes to the Android log under the
 * given tag; calls without a tag use [TAG].
 */
object AppLogger {

    private const val TAG = "Crow"

    /** Where log lines end up. */
    fun interface LogSink {
        fun log(tag: String, message: String)
    }

    @JvmField
    val sink: LogSink = LogSink { tag, message -> Log.d(tag, message) }

    @JvmField
    val instance: AppLogger = this

    @JvmStatic
    fun log(message: String) {
        sink.log(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(t: Throwable, message: String) {
        Log.d(TAG, message, t)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(t: Throwable, message: String) {
        Log.e(TAG, message, t)
    }

    @JvmStatic
    fun error(message: String, cause: Any?) {
        Log.e(TAG, "$message: $cause")
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun logError(t: Throwable, message: String) {
        Log.e(TAG, message, t)
    }
}
