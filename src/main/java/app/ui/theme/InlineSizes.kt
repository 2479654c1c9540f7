package app.ui.theme

/**
 * Sizes, in sp, of what is drawn inside a line of text, so that it grows with the text.
 */
object InlineSizes {
    /** Side of the square an inline icon takes. */
    const val icon = 16f
}
