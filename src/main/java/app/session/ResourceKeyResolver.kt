package app.session

import android.content.Context
import sector.api.StringResources
import java.util.LinkedHashMap

/**
 * Utility class for finding string resources by key
 */
class ResourceKeyResolver(
    private val context: Context,
) : StringResources {
    private val cache = LinkedHashMap<String, Int>()

    /**
     * Attempt to find string resource id matching [key].
     */
    fun findResourceId(key: String): Int? {
        // getIdentifier returns 0 when nothing matches, which becomes null here.
        return cache[key] ?: run {
            val keyLower = key.lowercase()
            // Strips whitespace and control characters, so " Log In " becomes "log_in".
            val cleaned = keyLower.trim { it <= ' ' }
            val id = context.resources.getIdentifier(
                cleaned.replace(" ", "_"),
                "string",
                context.packageName
            )
            if (id == 0) null else id
        }
    }
}
