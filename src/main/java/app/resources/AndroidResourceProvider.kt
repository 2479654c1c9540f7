/*
 * Looks up string resources of the app's own package through the Context, by entry name or by id,
 * and formats them with String.format.
 */
package app.resources

import android.content.Context

/**
 * ResourceProvider over the app's bundled string resources alone, without downloaded
 * translations.
 */
class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    override fun get(key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        // getIdentifier yields 0 for an unknown name, so "no_such_key" comes back as
        // "no_such_key".
        return if (id == 0) key else context.getString(id)
    }

    override fun getString(key: String): String = get(key)

    override fun getString(resId: Int): String = resolveString(resId)

    /**
     * An id of 0 gives an empty string and never reaches context.getString.
     */
    override fun resolveString(resId: Int): String = if (resId == 0) "" else context.getString(resId)

    override fun formatResource(vararg formatArgs: Any?, id: Int): String =
        resolveString(id).format(*formatArgs)

    override fun formatString(vararg args: Any?, resId: Int): String = formatResource(*args, id = resId)
}
