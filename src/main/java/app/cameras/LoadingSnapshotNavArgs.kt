/*
 * Navigation directions for the loading snapshot action. Each read of arguments packs the camera
 * id and room name into a new Bundle, using the same action and keys as
 * NavigateToLoadingSnapshotAction.
 */
package app.cameras

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class LoadingSnapshotNavArgs(
    val photoCameraId: String,
    val roomName: String
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_loading_snapshot_action

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("photoCameraId", this.photoCameraId)
            result.putString("roomName", this.roomName)
            return result
        }

    override fun toString(): String =
        "NavigateToLoadingSnapshotFragment(photoCameraId=$photoCameraId, roomName=$roomName)"
}
