/*
 * Shows the history screen by running Container inside JupiterContext, with the paged history flow
 * as its event source.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.history.ui.model.HistoryUiModel
import kotlinx.coroutines.flow.Flow

@Composable
internal fun showScreen(presenter: Flow<PagingData<HistoryUiModel>>, modifier: Modifier) {
    JupiterContext {
        // The scroll callback is empty, so no scroll updates are passed back to the caller.
        Container(
            eventFlow = presenter,
            updateScroll = {},
            modifier = modifier
        )
    }
}
