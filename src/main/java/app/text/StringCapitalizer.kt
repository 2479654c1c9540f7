package app.text

import java.util.Locale

/**
 * Capitalises texts for display, e.g. a weekday name at the start of a date.
 */
object StringCapitalizer {

    /** The text with its first character in title case, in the default locale; the rest unchanged. */
    fun capitalize(s: String): String =
        s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
