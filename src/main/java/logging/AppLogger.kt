package logging

import android.util.Log

/**
 * The app's log. Every line goes to [sink] under the app's tag; a throwable is written after its
 * message.
 */
object AppLogger {

    private const val TAG = "Crow"

    /** Receives each line that the app logs. */
    fun interface LogSink {
        fun log(tag: String, message: String)
    }

    @JvmField
    val sink: LogSink = LogSink { tag, message -> Log.i(tag, message) }

    /** The logger itself, for callers that hold on to an instance. */
    @JvmField
    val instance: AppLogger = this

    private fun write(level: String, throwable: Throwable?, message: String?) {
        val text = buildString {
            append(level).append(": ")
            if (message != null) append(message)
            if (throwable != null) {
                if (message != null) append('\n')
                append(Log.getStackTraceString(throwable))
            }
        }
        sink.log(TAG, text)
    }

    @JvmStatic
    fun log(message: String) = write("D", null, message)

    @JvmStatic
    fun d(message: String) = write("D", null, message)

    @JvmStatic
    fun d(throwable: Throwable?, message: String) = write("D", throwable, message)

    @JvmStatic
    fun debug(message: String) = write("D", null, message)

    @JvmStatic
    fun info(message: String) = write("I", null, message)

    @JvmStatic
    fun logInfo(message: String) = write("I", null, message)

    @JvmStatic
    fun warn(message: String) = write("W", null, message)

    @JvmStatic
    fun e(message: String) = write("E", null, message)

    @JvmStatic
    fun error(message: String) = write("E", null, message)

    @JvmStatic
    fun error(throwable: Throwable?) = write("E", throwable, null)

    @JvmStatic
    fun error(throwable: Throwable?, message: String) = write("E", throwable, message)

    /** Logs a message with the value that caused it, which need not be a throwable. */
    @JvmStatic
    fun error(message: String, cause: Any?) = write("E", cause as? Throwable, "$message: $cause")

    @JvmStatic
    fun logError(message: String) = write("E", null, message)

    @JvmStatic
    fun logError(throwable: Throwable?) = write("E", throwable, null)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String) = write("E", throwable, message)
}
