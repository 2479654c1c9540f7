package language

import java.util.Locale

/**
 * Follows the device: the app's texts use the default locale of the moment.
 */
class DefaultLanguageUtil : LanguageUtil {
    override val locale: Locale
        get() = Locale.getDefault()
}
