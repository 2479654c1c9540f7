/*
 * Describes navigation from the snapshot display to the full-screen image, carrying its id.
 */
package app.snapshot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class NavigateToFullScreenImageAction(val id: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_display_snapshot_to_full_screen_image

    override val arguments: Bundle
        get() = Bundle().also {
            // Each read builds a fresh Bundle holding id under the key "id".
            it.putString("id", id)
        }

    override fun toString(): String = "NavigateToFullScreenImageFragment(id=$id)"
}
