package app.haptics

import androidx.compose.ui.platform.a_2

class HapticFeedbackHandler(
    val view: a_2
) : HapticSink {

    // 0 and 9 are HapticFeedbackConstants.LONG_PRESS and TEXT_HANDLE_MOVE; other types are ignored
    override fun performHaptic(type: Int) {
        when {
            type == 0 -> {
                // The type is passed through unchanged, so it must already match the platform's
                // feedback constant.
                view.performHapticFeedback(0)
            }
            type == 9 -> {
                view.performHapticFeedback(9)
            }
        }
    }

}
