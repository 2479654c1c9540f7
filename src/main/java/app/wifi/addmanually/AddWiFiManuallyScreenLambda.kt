/*
 * Restart lambda for AddWiFiScreen: when the composer invokes it, it calls AddWiFiScreen again
 * with its five stored values.
 */
package app.wifi.addmanually

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import app.session.ActiveScreen
import com.selvozo.crow.home.settings.wifi.WiFiManualToggleHandler
import kotlin.jvm.internal.Lambda

// Recomposes the screen with the arguments it was first called with
class AddWiFiManuallyScreenLambda(val activeScreen: ActiveScreen, val viewModel: AddWiFiManuallyViewModel, val snackbarHostState: a3_2, val wifiInfo: WiFiManualToggleHandler, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The force argument is unused; the stored changed value is passed with its lowest bit set,
    // after going through A0.e_2.o.
    AddWiFiScreen(activeScreen, viewModel, snackbarHostState, wifiInfo, composer, A0.e_2.o(changed or 1))
  }
}
