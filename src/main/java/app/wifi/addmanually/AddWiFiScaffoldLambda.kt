/*
 * Composable content for the theme surface that puts the manual Wi-Fi form inside a SnackbarHost
 * bound to snackbarHostState. Its fields are only forwarded: a new AddWiFiScreenLambda built from
 * them becomes the host's content, and ComposableLambdas.snackbarContent fills the snackbar slot.
 */
package app.wifi.addmanually

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import app.flow.Navigator
import app.layout.ContentPadding
import app.ui.compose.SnackbarHost
import com.selvozo.crow.home.settings.wifi.WiFiManualToggleHandler
import kotlin.jvm.internal.Lambda

class AddWiFiScaffoldLambda(val contentPadding: ContentPadding, val navigator: Navigator, val state: AddManuallyState, val onSubmit: ClearErrorsCallback, val onPasswordChange: UpdatePasswordCallback, val onSsidChange: UpdateSsidCallback, val onTogglePasswordVisibility: TogglePasswordVisibilityCallback, val snackbarHostState: a3_2, val wifiInfo: WiFiManualToggleHandler, val themeState: AppTheme) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.skipping) {
      // For example, changed 2 or 6 gives 2 after masking with 0xb, so the group may be skipped.
      // Changed 3 gives 3, so the else branch recomposes it.
      composer.skipToGroupEnd()
    } else {
      SnackbarHost(snackbarHostState, ComposableLambdas.snackbarContent, null, f0.b_2.c(-1811758846, composer, AddWiFiScreenLambda(contentPadding, navigator, state, onSubmit, onPasswordChange, onSsidChange, onTogglePasswordVisibility, snackbarHostState, wifiInfo, themeState)), composer, 3120, 4)
    }
  }
}
