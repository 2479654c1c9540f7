package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Text uses the captured theme's subtitle style, not the body style used elsewhere.
 */
class SubtitleTextContent(
    val theme: AppTheme,
    val text: String,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    Text(
    text = text,
    style = theme.typography().subtitle,
)
}
}
