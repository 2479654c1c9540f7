package app.text

/**
 * Builds display texts from pieces, e.g. a lock event's verb, a space and the lock's name.
 */
object StringFormatter {

    /** The pieces one after another, as a string template writes them (a null piece reads "null"). */
    fun join(vararg parts: String?): String = parts.joinToString(separator = "")
}
