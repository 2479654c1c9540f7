/*
 * Sets a SupplementaryBuilder's primary and secondary values, and can be passed as a
 * (SupplementaryBuilder) -> Unit block.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object BlueColorsA : (SupplementaryBuilder)-> Unit{
    override fun invoke(blue : SupplementaryBuilder) {
        blue.apply {
            primary = 0xFF66A8D8
            secondary = 0xFF24628F
        }
    }
}
