package app.resources

import androidx.annotation.StringRes

/**
 * Texts of the app: by resource id, or by key (the resource's entry name), each optionally
 * formatted with arguments.
 */
interface ResourceProvider {

    /** The text for [key]; the key itself when nothing is found. */
    fun get(key: String): String

    fun getString(key: String): String

    fun getString(@StringRes resId: Int): String

    fun resolveString(@StringRes resId: Int): String

    fun formatResource(vararg formatArgs: Any?, @StringRes id: Int): String

    fun formatString(vararg args: Any?, @StringRes resId: Int): String
}
