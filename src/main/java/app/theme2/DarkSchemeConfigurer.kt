/*
 * Fills a ColorsBuilder with plain values for transparent, white and black and hands it nested
 * configurers for everything else. The colour groups here take the A objects, while
 * AccentsConfigurer takes the B ones.
 */
package app.theme2

import app.theme.ColorsBuilder

internal object DarkSchemeConfigurer : (ColorsBuilder) -> Unit {

    override fun invoke(builder: ColorsBuilder) {
        builder.setForeground(DarkForegroundConfigurer)
        builder.transparent = 16777215L
        builder.white = 4294967295L
        builder.setBlue(BlueColorsA)
        builder.setBackground(BackgroundColors)
        builder.black = 4279176974L
        builder.setRed(RedColorsA)
        builder.setGreen(GreenColorsA)
        builder.setYellow(YellowColorsA)
        builder.setAccents(AccentsConfigurer)
        builder.setKeyTags(KeyTagsConfigurer)
    }
}
