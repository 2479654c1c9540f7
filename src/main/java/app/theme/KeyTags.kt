/*
 * Groups five key tags by color name; DEFAULT uses KeyTag.DEFAULT in every slot, so all colors are
 * unspecified.
 */
package app.theme

data class KeyTags(
    val red: KeyTag,
    val black: KeyTag,
    val green: KeyTag,
    val yellow: KeyTag,
    val blue: KeyTag
) {
    companion object {
        val DEFAULT = KeyTags(
            red = KeyTag.DEFAULT,
            black = KeyTag.DEFAULT,
            green = KeyTag.DEFAULT,
            yellow = KeyTag.DEFAULT,
            blue = KeyTag.DEFAULT
        )
    }
}
