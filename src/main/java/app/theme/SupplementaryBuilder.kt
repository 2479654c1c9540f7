/*
 * Mutable holder of two Long colors, seeded and then converted by buildSupplementary.
 */
package app.theme

import colors.safe

class SupplementaryBuilder {
    var primary: Long = 0L
    var secondary: Long = 0L
}

fun buildSupplementary(
    primary: Long,
    secondary: Long,
    setup: SupplementaryBuilder.() -> Unit
) : Supplementary = SupplementaryBuilder().apply {
    this.primary = primary
    this.secondary = secondary
    setup()
}.run {
    // The constructor arguments are passed by position: primary first, then secondary.
    Supplementary(
        this.primary.safe(),
        this.secondary.safe()
    )
}
