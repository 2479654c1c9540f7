/*
 * Packs several no-argument actions into one callable type, chosen by an integer kind. Two untyped
 * fields hold what the chosen action needs, and invoke casts them back by kind, so the
 * constructor's arguments must match that kind or the cast throws.
 */
package app.magnets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selvozo.tc.ui.photo.TakePhotoActivity
import databinding.TakePhotoBinding

// No-argument callback: kind 0 dials a phone number, kind 1 hides a state and runs a callback,
// any other kind sets the text on the photo screen.
class MultiActionCallback : () -> Unit {
    private val kind: Int
    private val first: Any
    private val second: Any

    /**
     * The kind is stored as given. For kind 0, target must be a String number. For kinds other
     * than 0 and 1, target must be a TakePhotoBinding and context a TakePhotoActivity.
     */
    constructor(target: Any, context: Context, kind: Int) {
        this.kind = kind
        first = target
        second = context
    }

    constructor(onClick: () -> Unit, state: MutableState<Boolean>) {
        kind = 1
        first = onClick
        second = state
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // The dial action only opens the dialer with the number filled in; it does not
                // place the call.
                val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", first as String, null))
                (second as Context).startActivity(intent)
            }
            1 -> {
                val state = second as MutableState<Boolean>
                // The state is cleared before the callback runs, so the callback already sees it
                // as false.
                state.value = false
                val onClick = first as () -> Unit
                onClick.invoke()
            }
            else -> {
                (first as TakePhotoBinding).messageText.text =
                    (second as TakePhotoActivity).translate(2131953244)
            }
        }
    }

}
