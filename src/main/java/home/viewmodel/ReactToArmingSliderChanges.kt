/*
 * Watches the arming view model's UI state while the home fragment's view is started. Depending on
 * that state, it either shows the PIN code dialog or refreshes the home panel status once arming
 * has finished.
 */
package home.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.zalvivio.show
import arming.pin.ArmingState
import com.selvozo.crow.home.CrowHomeFragment
import kotlinx.coroutines.flow.update

class ReactToArmingSliderChanges(private val fragment: CrowHomeFragment) {

    suspend fun reactToArmingSliderChanges() {
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
        // collection when it drops below that state, so this call suspends until the lifecycle is
        // destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.brameNiaViewModel.value._uiState
                .collect { state ->
                    if (state.triggerPinCodeDialog) {
                        val event = errors.PanelErrorMapper.toPinEvent(state.armingEvent)
                        // The dialog callback forwards its result to updateLastPartitionLiveData.
                        fragment.show(state.panelId, state.codeLength, event) {
                            fragment.brameNiaViewModel.value.updateLastPartitionLiveData(it)
                        }
                        // Resetting the flag right after showing the dialog means the next
                        // emission does not open the same dialog a second time.
                        fragment.brameNiaViewModel.value.mutableUiState.update {
                            it.copy(triggerPinCodeDialog = false)
                        }
                    } else {
                        // A Failure of any kind, or Success, triggers a panel status refresh.
                        // Every other arming status is ignored.
                        when (state.armingStatus) {
                            is ArmingState.Failure, ArmingState.Success -> {
                                fragment.homeViewModel().updatePanelStatus(isPanelSelection = true)
                            }
                            else -> {}
                        }
                    }
                }
        }
    }
}
