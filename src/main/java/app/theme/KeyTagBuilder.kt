/*
 * Mutable holder of a key tag's two Long colors; buildKeyTag seeds them from its arguments and
 * lets the lambda override them before safe() converts each one.
 */
package app.theme

import colors.safe

class KeyTagBuilder {
    var badgeColor: Long = 0L
    var iconColor: Long = 0L
}

fun buildKeyTag(
    badgeColor: Long,
    iconColor: Long,
    setup: KeyTagBuilder.() -> Unit
) : KeyTag = KeyTagBuilder().apply {
    this.badgeColor = badgeColor
    this.iconColor = iconColor
    setup()
}.run {
    KeyTag(
        badgeColor = this.badgeColor.safe(),
        iconColor = this.iconColor.safe()
    )
}
