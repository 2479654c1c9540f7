/*
 * Predicate over a bundle that is true when the bundle does not yet hold the given key.
 */
package app.cameras.refresh

import android.os.Bundle

internal class AddUserLambda internal constructor(private val target: Bundle) : (String) -> Boolean {
    override fun invoke(argName: String): Boolean {
        return !target.containsKey(argName)
    }
}
