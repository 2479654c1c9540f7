/*
 * Holds the loading flag, the last error and the loaded panel as LiveData that
 * GetPanelContinuation writes. Each State property is the same object as its backing field, not a
 * read-only copy.
 */
package app.panel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import app.repository.PanelService

class WorkingPanelViewModel(
    val panelRepository: PanelService
) : ViewModel() {

    val loading = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> = loading

    val error = MutableLiveData<ApiError>()
    val errorState = error

    val panel = MutableLiveData<Panel>()
    val panelState = panel

    /** Loads the panel again (GetPanelContinuation): loading, then the panel or the error. */
    suspend fun getPanel() = GetPanelContinuation(this).invokeSuspend()
}
