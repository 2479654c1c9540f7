package app.theme

/**
 * Holds raw Long colors; ColorsBuilder.setBackground turns them into a Background through safe().
 */
class BackgroundBuilder {
    var primary: Long = 0L
    var secondary: Long = 0L
    var tertiary: Long = 0L
    var disabled: Long = 0L
    var inverted: Long = 0L
}
