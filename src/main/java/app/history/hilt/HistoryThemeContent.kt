package app.history.hilt

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

/** The history page of [fragment] on a surface of the theme. */
@Composable
fun HistoryThemeContent(fragment: CrowHistoryFragment) {
    Surface { HistoryPageContent(fragment) }
}
