/*
 * Sets a SupplementaryBuilder's primary and secondary colours to two fixed values.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object BlueContainerConfigurer : (SupplementaryBuilder) -> Unit {

    override fun invoke(builder: SupplementaryBuilder) {
        builder.primary = 4284917976L
        builder.secondary = 4292471285L
    }
}
