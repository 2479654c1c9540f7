/*
 * Acts as a one-argument callback picked by kind. With 0 it is a lazy-list content type lookup
 * that returns null for every index. Otherwise it handles an arming result and, only on success,
 * dispatches the stored WiFi overview flow to the fragment's view model.
 */
package evdavo

import app.zalvivio.ArmingResult
import com.selvozo.crow.home.settings.wifi.WiFiSettingsOverviewFragment
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewFlow
import java.io.Serializable

class ArmingResultLambda(
    private val kind: Int,
    private val payload: Serializable,
    private val receiver: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val index = (p1 as Number).toInt()
            (payload as ArrayList<*>)[index]
            (receiver as NullContentLambda).javaClass
            null
        }
        else -> {
            // Any result other than Success is ignored, and an argument that is not an
            // ArmingResult fails the cast.
            val zalviVioResult = p1 as ArmingResult
            if (zalviVioResult is ArmingResult.Success) {
                (receiver as WiFiSettingsOverviewFragment).viewModel
                    .dispatchFlow(payload as WiFiOverviewFlow)
            }
            Unit
        }
    }
}
