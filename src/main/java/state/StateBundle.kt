/*
 * Serializable holder of a list and three string-keyed maps; the values must serialize too.
 */
package state

import java.io.Serializable

class StateBundle(
    val list: List<Any>,
    val savedValues: Map<String, Any>,
    val savedStates: Map<String, Any>,
    val registry: Map<String, Any>
) : Serializable
