package app.theme2

import app.theme.ColorsBuilder

/**
 * Light counterpart of DarkSchemeConfigurer: the light foreground and background, the container
 * colors for the supplementary sets, and the same accents and key tags.
 */
internal object LightSchemeConfigurer : (ColorsBuilder) -> Unit {

    override fun invoke(builder: ColorsBuilder) {
        builder.setForeground(ForegroundColorsConfigurer)
        builder.transparent = 16777215L
        builder.white = 4294967295L
        builder.setBlue(BlueContainerConfigurer)
        builder.setBackground(BackgroundColorsConfigurer)
        builder.black = 4279176974L
        builder.setRed(RedContainerConfigurer)
        builder.setGreen(GreenContainerConfigurer)
        builder.setYellow(YellowContainerConfigurer)
        builder.setAccents(AccentsConfigurer)
        builder.setKeyTags(KeyTagsConfigurer)
    }
}
