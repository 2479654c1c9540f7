/*
 * Packs two two-argument callbacks into one class, chosen by kind: one passes a pointer change's
 * position to a stored handler, the other reports a file result with a toast on a photo screen.
 */
package app.animation

import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.inject.BaseAccountActivity
import app.ui3.MediaHelper
import com.selvozo.tc.ui.photo.ShowPhotoActivity
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda: forwards a pointer position, or shows a message about a file.
 */
class PointerOrToastLambda(
    val target: Any,
    val kind: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 uses only p1 and ignores p2.
                val change = p1 as PointerInputChange
                @Suppress("UNCHECKED_CAST")
                (target as (Offset) -> Unit).invoke(change.position)
            }
            else -> {
                val success = p1 as Boolean
                val fileName = p2 as String
                // Any kind but 0 takes this branch; target must be a ShowPhotoActivity or the cast
                // throws.
                val activity: BaseAccountActivity = target as ShowPhotoActivity
                if (success) {
                    // On success the translated text is followed by a space and the file name.
                    Toast.makeText(activity, activity.translate(2131953058) + " " + fileName, Toast.LENGTH_LONG).show()
                } else {
                    // On failure a fixed message is shown through the helper, without the file
                    // name.
                    MediaHelper.showToast(activity, 2131952905, activity.translationService)
                }
            }
        }
    }
}
