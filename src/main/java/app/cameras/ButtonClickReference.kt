/*
 * Handles a camera button click by storing the camera's serial, label and room as the selected
 * panel, then launching onButtonClick in the view model's scope.
 */
package app.cameras

import androidx.lifecycle.viewModelScope
import com.selvozo.models.lanredex.LanreDexCamera
import kotlinx.coroutines.launch

class ButtonClickReference(private val viewModel: CamerasViewModel) : ((com.selvozo.models.lanredex.LanreDexCamera, String) -> kotlin.Unit) {
    override fun invoke(camera: LanreDexCamera, roomName: String) {
        viewModel.selectedPanel = CamerasItemModel(camera.serial, camera.label, roomName)
        viewModel.viewModelScope.launch {
            viewModel.onButtonClick()
        }
    }
}
