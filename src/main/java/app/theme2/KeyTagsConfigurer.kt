/*
 * Hands a KeyTagsBuilder one configurer per colour. Each of the five sets its own badge colour and
 * the same shared icon colour.
 */
package app.theme2

import app.theme.KeyTagsBuilder

object KeyTagsConfigurer : (KeyTagsBuilder) -> Unit {

    override fun invoke(builder: KeyTagsBuilder) {
        builder.setRed(RedColorsConfigurer)
        builder.setBlack(BlackColorsConfigurer)
        builder.setGreen(GreenColorsConfigurer)
        builder.setYellow(YellowColorsConfigurer)
        builder.setBlue(BlueColorsConfigurer)
    }
}
