/*
 * Gives an AccentsBuilder its black, blue, green, red and yellow entries; black takes BlackColors,
 * the other four take their B-suffixed objects.
 */
package app.theme2

import app.theme.AccentsBuilder

object AccentsConfigurer : (AccentsBuilder) -> Unit {

    override fun invoke(builder: AccentsBuilder) {
        builder.setBlack(BlackColors)
        builder.setBlue(BlueColorsB)
        builder.setGreen(GreenColorsB)
        builder.setRed(RedColorsB)
        builder.setYellow(YellowColorsB)
    }
}
