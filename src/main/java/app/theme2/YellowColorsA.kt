/*
 * Sets a SupplementaryBuilder's primary and secondary values, and can be passed as a
 * (SupplementaryBuilder) -> Unit block.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object YellowColorsA : (SupplementaryBuilder)-> Unit{
    override fun invoke(yellow: SupplementaryBuilder) {
        yellow.apply {
            primary = 0xFFF6A608
            secondary = 0xFF946200
        }
    }
}
