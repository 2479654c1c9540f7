package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.doorswindows.chime.ChimeState
import app.ui.compose.JupiterBadgeBox
import app.theme2.JupiterDimens as AppSpacing

@Composable
fun ChimeHeaderContent(uiState: ChimeState) {
    // Only the Loading state draws anything, a badge box padded by AppSpacing.medium; every other
    // state renders nothing.
    when (uiState) {
        is ChimeState.Loading -> JupiterBadgeBox(Modifier.padding(AppSpacing.medium))
        else -> {}
    }
}
