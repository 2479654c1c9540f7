/*
 * Bridges Compose's HapticFeedback to a platform View, so Compose requests go through the view's
 * performHapticFeedback.
 */
package app.haptics

import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class HapticFeedbackHandler(
    val view: View
) : HapticFeedback {

    // 0 and 9 are HapticFeedbackConstants.LONG_PRESS and TEXT_HANDLE_MOVE; other types are ignored
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        when {
            hapticFeedbackType == HapticFeedbackType.LongPress -> {
                // The Boolean returned by the view is discarded, so callers can't tell whether
                // feedback played.
                view.performHapticFeedback(0)
            }
            hapticFeedbackType == HapticFeedbackType.TextHandleMove -> {
                view.performHapticFeedback(9)
            }
        }
    }

}
