/*
 * Composable content passed to the SnackbarHost that lays out the manual Wi-Fi form in a
 * BoxWithContent. It holds the same ten values as AddWiFiScaffoldLambda and hands all of them
 * unchanged to a new AddWiFiContentLambda. That lambda is wrapped through f0.b_2.c with the
 * constant -1945787317 and becomes the box's content.
 */
package app.wifi.addmanually

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import app.flow.Navigator
import app.layout.ContentPadding
import app.ui.compose.BoxWithContent
import com.selvozo.crow.home.settings.wifi.WiFiManualToggleHandler
import kotlin.jvm.internal.Lambda

class AddWiFiScreenLambda(val contentPadding: ContentPadding, val navigator: Navigator, val state: AddManuallyState, val onSubmit: ClearErrorsCallback, val onPasswordChange: UpdatePasswordCallback, val onSsidChange: UpdateSsidCallback, val onTogglePasswordVisibility: TogglePasswordVisibilityCallback, val snackbarHostState: a3_2, val wifiInfo: WiFiManualToggleHandler, val themeState: AppTheme) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The AddWiFiContentLambda is rebuilt from the current fields on each call that is not
      // skipped, so new callbacks or a new state object reach the content.
      BoxWithContent(null, f0.b_2.c(-1945787317, composer, AddWiFiContentLambda(contentPadding, navigator, state, onSubmit, onPasswordChange, onSsidChange, onTogglePasswordVisibility, snackbarHostState, wifiInfo, themeState)), composer, 48, 1)
    }
  }
}
