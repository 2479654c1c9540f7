/*
 * Runs one of several home-screen actions, chosen by the integer kind. The action casts target to
 * whatever type it needs, so each kind must be paired with a target of that type or the cast
 * throws ClassCastException.
 */
package home.viewmodel

import androidx.navigation.ActionOnlyNavDirections
import com.selvozo.crow.R
import com.selvozo.crow.home.CrowHomeFragment
import app.temperature.details.TemperatureAlertUiEvents
import app.temperature.details.TemperatureDetailsViewModel
import com.selvozo.tc.ui.photo.TakePhotoActivity
import app.photo.ui.DelayedActionLambda
import app.photo.ui.NoOpAction
import app.ui3.FragmentUtils
import app.ui.toolbar.EditTextUtils
import app.views.ViewUtils
import shared.Function0Lambda
import state.FlagState

class HomeActionLambda(
    private val kind: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 treats target as the home fragment and navigates it, with a delay, to the
            // panel selection screen.
            0 -> FragmentUtils.navigateDelayed(
                target as CrowHomeFragment,
                ActionOnlyNavDirections(R.id.menuCrowHomeFragment_to_selectPanelFragment),
            )

            1 -> {
                val vm = target as TemperatureDetailsViewModel
                // Kind 1 replaces the current UI event with a new TemperatureAlertUiEvents, so
                // collectors of mutableUiEvents see the change.
                vm.mutableUiEvents.value = TemperatureAlertUiEvents()
            }

            2 -> {
                // Kind 2 updates the photo screen: it sets the status text, zooms the camera check
                // view in with no follow-up action and shows the second loader.
                val activity = target as TakePhotoActivity
                activity.binding.statusText.text = activity.getLocalizedString(2131953059)
                activity.animateZoomIn(activity.binding.checkCam, NoOpAction.INSTANCE)
                ViewUtils.show(activity.binding.loader2)
                // Both follow-ups are scheduled in this same call, with delays of 2000 ms and
                // 10000 ms.
                EditTextUtils.runDelayed(
                    2000L,
                    Function0Lambda(1, activity.binding, activity),
                )
                EditTextUtils.runDelayed(
                    10000L,
                    DelayedActionLambda(0, activity.binding, activity),
                )
            }

            // Kind 3 simply invokes target as a function. Any other value, including negative
            // ones, clears isSet on a FlagState target.
            3 -> (target as Function0<Unit>).invoke()
            else -> (target as FlagState).isSet = false
        }
    }
}
