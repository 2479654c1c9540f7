/*
 * Screen state: Loading while fetching, Success with the camera data and a toast flag, or Error
 * with the API error and whether it fills the screen.
 */
package app.cameras

import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCameras

sealed interface CamerasState {
    data object Loading : CamerasState
    data class Success(val data: LanreDexCameras, val showInternetToast: Boolean) : CamerasState
    data class Error(val apiError: ApiError, val fullScreen: Boolean) : CamerasState
}
