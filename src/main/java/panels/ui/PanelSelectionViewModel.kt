package panels.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.legacy.panel.LegacyPanelRepository
import com.selvozo.models.PanelListItem
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ApiResult
import sector.api.PanelService as PanelListService

internal class PanelSelectionViewModel(
    val panelRepository: LegacyPanelRepository,
    private val panelListUseCase: PanelListService,
) : ViewModel() {
    /**
     * Public so setDefaultPanelCoroutine can post loading state and results.
     */
    val mutableLoading = MutableLiveData<Boolean>(false)
    private val mutablePanels = MutableLiveData<List<PanelListItem>>()
    val mutableDefaultPanelResult = MutableLiveData<ApiResult<ApiError, Unit>>()

    /**
     * Observers get read-only views of the mutable fields.
     */
    val loading: LiveData<Boolean> = mutableLoading
    val panels: LiveData<List<PanelListItem>> = mutablePanels
    val defaultPanelResult: LiveData<ApiResult<ApiError, Unit>> = mutableDefaultPanelResult

    init {
        loadPanels()
    }

    /**
     * The list loads on the IO dispatcher (once per view model, and again on each pull to refresh)
     * and is cancelled when the view model is cleared.
     */
    fun loadPanels() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.postValue(true)
            val result = panelListUseCase.getPanelList()
            // On failure panels keeps its previous value, but loading is still cleared.
            if (result is ApiResult.Success) {
                mutablePanels.postValue(result.value)
            }
            mutableLoading.postValue(false)
        }
    }

    /** Makes [panelId] the default panel; defaultPanelResult gets the outcome. */
    suspend fun setDefaultPanel(panelId: String?) = setDefaultPanelCoroutine(this, panelId)
}
