package app.history.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.history.ui.HistoryScreen
import app.history.viewmodel.createHistoryPagingSource
import app.history.viewmodel.withDateSeparators
import app.history.viewmodel.withHistoryFooter
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

/**
 * The fragment's history as pages of 40 events from its view model's paging source, with a date
 * header before each day and a footer after the last page, kept in the view model's scope.
 */
@Composable
fun HistoryPageContent(fragment: CrowHistoryFragment) {
    val viewModel = fragment.viewModel
    val pagingFlow = remember(viewModel) {
        Pager(PagingConfig(pageSize = 40)) { viewModel.createHistoryPagingSource() }.flow
            .withDateSeparators()
            .withHistoryFooter()
            .cachedIn(viewModel.viewModelScope)
    }
    HistoryScreen(pagingFlow, Modifier)
}
