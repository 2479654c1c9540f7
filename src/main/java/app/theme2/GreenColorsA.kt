/*
 * Sets a SupplementaryBuilder's primary and secondary values, and can be passed as a
 * (SupplementaryBuilder) -> Unit block.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object GreenColorsA : (SupplementaryBuilder)-> Unit{
    override fun invoke(green: SupplementaryBuilder) {
        green.apply {
            primary = 0xFF42AF86
            secondary = 0xFF256F53
        }
    }
}
