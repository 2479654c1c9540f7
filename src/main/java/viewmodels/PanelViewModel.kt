package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.legacy.panel.LegacyPanelRepository
import app.ui3.SingleLiveEvent
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * The older settings home's shared view model (the graph's "dd.n"): it loads the selected panel
 * with its status once, and hands on the panel or the error.
 */
class PanelViewModel(
    private val panelListRepository: LegacyPanelRepository,
) : ViewModel() {

    private val mutablePanel = MutableLiveData<Panel>()
    val panel: LiveData<Panel> = mutablePanel

    private val mutableError = SingleLiveEvent<ApiError>()
    val error: LiveData<ApiError> = mutableError

    init {
        viewModelScope.launch {
            when (val result = panelListRepository.getPanelAndStatus()) {
                is ApiResult.Success -> mutablePanel.value = result.value
                is ApiResult.Failure -> mutableError.value = result.error
            }
        }
    }
}
