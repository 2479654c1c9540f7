package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class CountryModalEffect(
    private val modalState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. The effect only hides the sheet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        modalState.hide()
    }
}
