/*
 * Wraps the themed home content in JupiterTheme, which uses the fragment's translation service as
 * its resource provider.
 */
package home.viewmodel

import androidx.compose.runtime.Composable
import app.theme2.JupiterThemeOptional as JupiterTheme
import com.selvozo.crow.home.CrowHomeFragment

class TranslatedContentLambda(private val fragment: CrowHomeFragment) {
    @Composable
    operator fun invoke() {
        JupiterTheme(resourceProvider = fragment.translationService) {
            // this is the AppTheme that JupiterTheme supplies to its content.
            ThemedContentLambda(fragment)(this)
        }
    }
}
