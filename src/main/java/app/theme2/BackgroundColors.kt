package app.theme2

import app.theme.BackgroundBuilder

/**
 * Fills the builder in place with 0xAARRGGBB Long values, one per key.
 */
internal object BackgroundColors : (BackgroundBuilder)-> Unit{
    override fun invoke(background: BackgroundBuilder) {
        background.apply {
            this.foreground = 0xFF1F1E1E
            this.background = 0xFF343232
            this.white = 0xFF413E3E
            this.black = 0xFF292828
            this.transparent = 0xFFFFFFFF
        }
    }
}
