/*
 * Holds composable lambdas that draw the camera screen from fixed sample data. preview wraps
 * jupiterPage in JupiterPage. jupiterPage hands CameraScreens.Screen a Success state with one
 * floor, one room and two cameras, one offline and one online, plus an ArmedTotal panel status and
 * empty callbacks. armPanelButton shows snackbar data through ErrorSnackbar. jupiterButton draws a
 * text label from a string resource with the theme's button style.
 */
package app.cameras

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.JupiterPage
import app.ui.compose.ErrorSnackbar
import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import com.selvozo.models.lanredex.FloorCameras
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.LanreDexCameras
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomCameras

object CamerasComposables {
    /**
     * jupiterPage is read only when this lambda runs, not when preview is initialised, so
     * declaring it further down the object is fine.
     */
    val preview : @Composable () -> Unit = {
        JupiterPage(content = jupiterPage)
    }

     /**
      * showInternetToast is false, so no toast appears, and every callback is empty, so taps on
      * this page change nothing.
      */
     val jupiterPage: @Composable() (BoxScope.() -> Unit) ={
        CameraScreens.Screen(
            state = CamerasState.Success(
                LanreDexCameras(
                    cameras = listOf(
                        FloorCameras(
                            floorName = "1st floor",
                            floorKey = PlaceKey._1ST_FLOOR_PLACE,
                            rooms = listOf(
                                RoomCameras(
                                    roomName = "Living room",
                                    place = PlaceKey.LIVING_ROOM_PLACE,
                                    roomId = 0,
                                    cameras = listOf(
                                        LanreDexCamera(
                                            cameraName = "1",
                                            id = "Test",
                                            isOnline = false
                                        ),
                                        LanreDexCamera(
                                            cameraName = "2",
                                            id = "Test",
                                            isOnline = true
                                        ),
                                    )
                                )
                            )
                        )
                    )
                ), showInternetToast = false
            ),
            status = PanelStatus(status = ArmStatus.ArmedTotal),
            onItemClick = {}, OnDismiss = {}, onClear = {}, onReset = {})

    }

    /**
     * Passes each SnackbarData it receives straight to ErrorSnackbar with no other styling.
     */
    val armPanelButton : @Composable (SnackbarData) -> Unit = {
        ErrorSnackbar(snackbarData = it)
    }

    /**
     * The label text comes from the callSector string resource. Zero padding leaves the spacing to
     * the enclosing column.
     */
    val jupiterButton: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.callSector),
            modifier = Modifier
                .padding(0.dp),
            style = AppTheme.current.button
        )
    }
}
