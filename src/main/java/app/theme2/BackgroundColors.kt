/*
 * Sets all five background slots of a BackgroundBuilder to fixed Long values, and can be passed
 * anywhere a (BackgroundBuilder) -> Unit block is expected.
 */
package app.theme2

import app.theme.BackgroundBuilder

internal object BackgroundColors : (BackgroundBuilder)-> Unit{
    override fun invoke(background: BackgroundBuilder) {
        background.apply {
            this.primary = 0xFF1F1E1E
            this.secondary = 0xFF343232
            this.tertiary = 0xFF413E3E
            this.disabled = 0xFF292828
            this.inverted = 0xFFFFFFFF
        }
    }
}
