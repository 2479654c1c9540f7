/*
 * Navigation directions that carry one VideoRecordingResponse to the action named by actionId.
 * Each read of arguments builds a new Bundle under the key "selectedCamera", and the receiving
 * screen must read it with that same key. Equality, hashing and text all rest on that single
 * value.
 */
package app.video.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.videorecording.VideoRecordingResponse
import java.io.Serializable

public data class NavigateToCameraRulesArgs(
    public val selectedCamera: VideoRecordingResponse,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.videoFragment_passive_to_cameraRulesFragment

    public override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the declared class, not on the instance, so every call takes
            // the same branch. Parcelable is chosen when a type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(VideoRecordingResponse::class.java)) {
                bundle.putParcelable("selectedCamera", this.selectedCamera as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VideoRecordingResponse::class.java)) {
                    throw UnsupportedOperationException("${VideoRecordingResponse::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable(
                    "selectedCamera",
                    this.selectedCamera as Serializable,
                )
            }
            return bundle
        }

    public override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) {
        } else {
            if (other !is NavigateToCameraRulesArgs) {
                return false
            } else {
                if (this.selectedCamera != other.selectedCamera) {
                    result = false
                }
            }
        }
        return result
    }

    public override fun hashCode(): Int {
        // Matches equals, which compares only selectedCamera, so equal directions always hash the
        // same.
        return this.selectedCamera.hashCode()
    }

    public override fun toString(): String {
        return "NavigateToCameraRulesFragment(selectedCamera=${this.selectedCamera})"
    }
}
