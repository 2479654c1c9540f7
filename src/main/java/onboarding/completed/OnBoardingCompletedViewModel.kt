/*
 * Asks the panel service to set the panel status and exposes, as LiveData, whether the returned
 * installation status is Working, plus a loading flag.
 */
package onboarding.completed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.InstallationStatus
import kotlinx.coroutines.launch
import logging.AppLogger
import panelservice.PanelServiceProvider

class OnBoardingCompletedViewModel(private val panelService: PanelServiceProvider) : ViewModel() {

    private val mutableIsPanelWorking = MutableLiveData(false)
    val isPanelWorking: MutableLiveData<Boolean> = mutableIsPanelWorking

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = mutableIsLoading

    fun checkStatus() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so LiveData values can be set directly here.
            mutableIsLoading.value = true

            when (val result = panelService.service.setPanelStatus(true)) {
                is ApiResult.Success -> {
                    mutableIsPanelWorking.value =
                        result.value.installationStatus == InstallationStatus.Working
                }
                is ApiResult.Failure -> {
                    // A failure is only logged; isPanelWorking keeps its previous value, false
                    // unless an earlier call succeeded.
                    AppLogger.error("ApiError while trying to retrieve panel: ${result.value}")
                }
            }

            mutableIsLoading.value = false
        }
    }
}
