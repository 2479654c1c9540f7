/*
 * Carries four loosely typed arguments and a kind selector, so one Composer-invoked object can run
 * either PhoneNumberField (kind 0) or CollectConnectResult (any other kind). Each argument is cast
 * to the target's parameter type only when invoked, so a kind that does not match its arguments
 * throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import permanent.detail.ui.AppAccessPhoneHandler
import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyNavigateBack
import com.selvozo.crow.home.settings.wifi.CollectConnectResult
import java.io.Serializable
import wifisetup.WifiSetupArgs

class ParameterizedContent(
    val primary: Any,
    val secondary: Serializable,
    val third: Any,
    val fourth: Any,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 expects String, String, AppAccessPhoneHandler and Modifier in that order. Any
        // other value expects the Wi-Fi arguments, with secondary as a WifiSetupArgs.
        when (kind) {
            0 -> {
                val composed = updateChangedFlags(changedFlags or 1)
                PhoneNumberField(
                    primary as String,
                    secondary as String,
                    third as AppAccessPhoneHandler,
                    fourth as Modifier,
                    composer,
                    composed
                )
            }
            else -> {
                val composed = updateChangedFlags(changedFlags or 1)
                CollectConnectResult(
                    primary as Kf.Y_2,
                    secondary as WifiSetupArgs,
                    third as a3_2,
                    fourth as AddWiFiManuallyNavigateBack,
                    composer,
                    composed
                )
            }
        }
    }
}
