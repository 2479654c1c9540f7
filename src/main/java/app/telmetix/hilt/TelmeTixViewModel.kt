/*
 * Joins the panel list held in state with the repository's panelsFlow and marks each panel whose
 * panelId equals the emitted value. It then republishes the marked list as LiveData, so writing a
 * new list to state re-runs the join.
 */
package app.telmetix.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.models.PanelListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.PanelService

/**
 * Exposes the registered property panels, each marked with whether it is the
 * currently selected one.
 */
class TelmeTixViewModel(
  panelRepository: PanelService,
) : ViewModel() {

  /**
   * Panels offered in the switcher.
   */
  val state = MutableStateFlow<List<PanelListItem>>(emptyList())

  private val panelsWithCheckStatus: Flow<List<Pair<PanelListItem, Boolean>>> =
    combine(
      state,
      panelRepository.dataSource.panelsFlow,
    ) { panels, selectedPanelId ->
      panels.map {
        // combine emits only after both flows have produced a value, so panelsState stays empty
        // until panelsFlow emits.
        it to (it.panelId == selectedPanelId)
      }
    }

  val panelsState: LiveData<List<TelmeTixItemModel>> = panelsWithCheckStatus
    .map { panels ->
      panels.map {
        TelmeTixItemModel(it.first, it.second)
      }
    }
    .asLiveData(viewModelScope.coroutineContext)
}
