/*
 * Holds the current directions text, which is null when none is set.
 */
package app.hilt.location

data class DirectionsCurrentState(
    val directions: String? = null,
)
