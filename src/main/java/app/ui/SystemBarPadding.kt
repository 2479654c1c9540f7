package app.ui

/**
 * The demo summer cabin's ("2") directions, as the demo settings store them.
 */
object SystemBarPadding {
    var directionsSecondary: String = ""
}
