/*
 * Navigation directions to the loading snapshot screen that carry the photo camera id and room
 * name, and CamerasUiEventHandler uses them after a successful arm.
 */
package app.cameras

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class NavigateToLoadingSnapshotAction(
    val photoCameraId: String,
    val roomName: String
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_loading_snapshot_action

    override val arguments: Bundle
        get() {
            // A new Bundle is built for every read, so no two reads share one.
            val result = Bundle()
            result.putString("photoCameraId", this.photoCameraId)
            result.putString("roomName", this.roomName)
            return result
        }

    override fun toString(): String =
        "NavigateToLoadingSnapshotFragment(photoCameraId=$photoCameraId, roomName=$roomName)"
}
