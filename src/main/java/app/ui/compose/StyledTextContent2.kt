package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import kotlin.Unit

class StyledTextContent2(
    private val theme: AppTheme,
    private val text: String
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Renders the given text in the title style of the supplied theme.
        Text(text = text, style = theme.typography.title)
    }
}
