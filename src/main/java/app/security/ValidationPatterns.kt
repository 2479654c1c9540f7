/*
 * Defines the allowed characters: any letter, space, comma, period and two apostrophe forms.
 */
package app.security

object ValidationPatterns {
    val allowedCharsPattern = Regex("[\\p{L} ,.'’]+")
}
