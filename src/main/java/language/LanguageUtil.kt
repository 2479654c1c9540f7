package language

import java.util.Locale

/**
 * Tells the language the app shows its texts in.
 */
interface LanguageUtil {
    /** The locale of the app's texts, read anew on each access. */
    val locale: Locale
}
