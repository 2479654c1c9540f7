/*
 * Navigation directions to the cameras arm dialog. Each read of arguments builds a new Bundle with
 * the same four keys that CamerasArmDialogFragmentArgs.fromBundle requires, so both sides must
 * change together.
 */
package app.cameras

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class NavigateToCamerasArmDialogAction(
    val panelId: String,
    val codeLength: Int,
    val photoCameraId: String,
    val roomName: String
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_cameras_arm_dialog_action

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("panelId", this.panelId)
            // codeLength goes in as an Int, which matches the getInt read on the receiving side.
            result.putInt("codeLength", this.codeLength)
            result.putString("photoCameraId", this.photoCameraId)
            result.putString("roomName", this.roomName)
            return result
        }

    override fun toString(): String =
        "NavigateToCamerasArmDialogFragment(panelId=$panelId, codeLength=$codeLength, photoCameraId=$photoCameraId, roomName=$roomName)"
}
