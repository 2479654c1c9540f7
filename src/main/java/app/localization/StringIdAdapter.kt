/*
 * Looks up the resource id for a string key, or null.
 */
package app.localization

import app.session.ResourceKeyResolver

class StringIdAdapter(private val provider: ResourceKeyResolver) {
    operator fun invoke(key: String): Int? = provider.findResourceId(key)
}
