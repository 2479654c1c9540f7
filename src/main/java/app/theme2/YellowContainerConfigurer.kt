/*
 * Writes two fixed colour values into a SupplementaryBuilder's primary and secondary fields.
 */
package app.theme2

import app.theme.SupplementaryBuilder

internal object YellowContainerConfigurer : (SupplementaryBuilder) -> Unit {

    override fun invoke(builder: SupplementaryBuilder) {
        builder.primary = 4294354440L
        builder.secondary = 4294369979L
    }
}
