/*
 * Theme-scoped content for the manual Wi-Fi screen: given the current AppTheme, it shows a surface
 * whose content is an AddWiFiScaffoldLambda. The theme arrives as a parameter rather than a field
 * and is forwarded along with the nine stored values. A changed theme blocks skipping, so the
 * scaffold is rebuilt.
 */
package app.wifi.addmanually

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import app.flow.Navigator
import app.layout.ContentPadding
import app.ui.compose.showSurface
import com.selvozo.crow.home.settings.wifi.WiFiManualToggleHandler
import kotlin.jvm.internal.Lambda

class AddWiFiThemeLambda(val snackbarHostState: a3_2, val navigator: Navigator, val state: AddManuallyState, val onSsidChange: UpdateSsidCallback, val onPasswordChange: UpdatePasswordCallback, val onTogglePasswordVisibility: TogglePasswordVisibilityCallback, val onSubmit: ClearErrorsCallback, val contentPadding: ContentPadding, val wifiInfo: WiFiManualToggleHandler) : Lambda<Unit>(3), Function3<AppTheme, Composer, Int, Unit> {
  override fun invoke(themeState: AppTheme, composer: Composer, changed: Int) {
    var dirty = changed
    // Bits 0xe carry no status for themeState, so the composer is asked, and 4 (changed) or 2
    // (same) is recorded.
    if ((changed and 0xe) == 0) {
      dirty = changed or (if (composer.changed(themeState)) 4 else 2)
    }
    // Nothing changed since the last composition: skip this group
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      showSurface(null, 0L, f0.b_2.c(1172514624, composer, AddWiFiScaffoldLambda(contentPadding, navigator, state, onSubmit, onPasswordChange, onSsidChange, onTogglePasswordVisibility, snackbarHostState, wifiInfo, themeState)), composer, 384, 3)
    }
  }
}
