package app.notifications

import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment
import app.settings.ui.SimpleResult

/**
 * Handles the result of a setting change request.
 *
 * On success nothing needs to be done. On error, the error is shown to the user and the
 * slider is reset to the state it had before the click.
 */
class EventSettingResultHandler(
    private val fragment: NotificationsFragment,
    private val slider: Slider,
    private val enabled: Boolean
) : (SimpleResult) -> Unit {

    override fun invoke(result: SimpleResult) {
        when (result) {
            is SimpleResult.Error -> {
                val apiError = result.apiError
                fragment.showApiError(apiError)
                // enabled is the state the click asked for, so its negation puts the slider back
                // to where it was before the click.
                slider.setState(!enabled)
            }
            // Nothing to do on success, because the slider already shows the requested state.
            SimpleResult.Success -> {
                // all good
            }
        }
    }
}
