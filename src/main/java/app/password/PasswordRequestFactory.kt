package app.password

/**
 * The demo house panel's ("1") directions, as the demo settings store them.
 */
object PasswordRequestFactory {
    var directions: String = ""
}
