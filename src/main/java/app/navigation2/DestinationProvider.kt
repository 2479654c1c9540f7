/*
 * Exposes the sealed ScreenDestination class as a KClass reference for callers.
 */
package app.navigation2

class DestinationProvider {
    val destinationClass = ScreenDestination::class
}
