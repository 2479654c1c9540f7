/*
 * Sets a SupplementaryBuilder's primary and secondary values, and can be passed as a
 * (SupplementaryBuilder) -> Unit block.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object RedColorsA : (SupplementaryBuilder)-> Unit{
    override fun invoke(red: SupplementaryBuilder) {
        red.apply {
            primary = 0xFFDB0812
            secondary = 0xFF882B2F
        }
    }
}
