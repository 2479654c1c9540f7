package app.locale

import android.content.res.Resources
import android.os.LocaleList

/**
 * The locales the user has chosen for the device, the preferred one first.
 */
class LocaleHolder {

    fun localeList(): LocaleList = Resources.getSystem().configuration.locales

    fun getLocales(): LocaleList = localeList()

    companion object {
        val instance = LocaleHolder()

        val userLocale: LocaleHolder
            get() = instance
    }
}
