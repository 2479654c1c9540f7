/*
 * Handles each navigation event that the cameras view model emits, on behalf of the fragment.
 * Support calls dial the customer service number. Arm and snapshot events are first reset to None
 * in the view model so the same event is not handled twice, and then they navigate. Snapshots need
 * a connection: when offline, cached cameras are shown again with an internet toast, or reloaded
 * when none are cached.
 */
package app.cameras

import androidx.navigation.fragment.findNavController
import app.ui3.postNavigate
import app.util.callPhoneNumber
import com.selvozo.crow.home.products.cameras.CamerasFragment
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val fragment: CamerasFragment) : FlowCollector<CamerasEvent> {
    override suspend fun emit(value: CamerasEvent) {
        val state = value
        when (state) {
            is CamerasEvent.CallSupport -> callPhoneNumber(fragment.requireContext(), state.customerServiceNumber)
            is CamerasEvent.ArmPanel -> {
                // Clear delivered event
                fragment.viewModel.navigation.value = CamerasEvent.None
                // The arm event's cameraId is passed as the dialog's photoCameraId argument.
                fragment.findNavController().navigate(
                    NavigateToCamerasArmDialogAction(
                        state.panelId,
                        state.codeLength,
                        state.cameraId,
                        state.roomName
                    )
                )
            }
            is CamerasEvent.NavigateToSnapshot -> {
                val camerasItemModel = state.camerasItemModel
                // Clear delivered event
                fragment.viewModel.navigation.value = CamerasEvent.None

                if (fragment.eventTracker.isConnected()) {
                    // The model's id becomes the snapshot's photoCameraId.
                    fragment.findNavController().postNavigate(LoadingSnapshotNavArgs(camerasItemModel.id, camerasItemModel.roomName))
                } else {
                    val data = fragment.viewModel.cameras
                    if (data != null) {
                        fragment.viewModel.state.value =
                            CamerasState.Success(
                                data,
                                showInternetToast = true
                            )
                    } else {
                        fragment.viewModel.getCameras()
                    }
                }
            }
            else -> Unit
        }
    }
}
