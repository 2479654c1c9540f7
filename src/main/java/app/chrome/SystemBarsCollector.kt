/*
 * Sets status bar icon appearance from each emitted accent, dark-mode flag and home status triple.
 * It checks the activity's current night-mode configuration and decides whether to use dark icons.
 * On Q and later it hands that choice to a d1_2 variant picked by API level; earlier versions get
 * it directly on the decor view's system UI flags.
 */
package app.chrome

import B1.J_2
import B1.d1_2
import Kf.FlowCollector
import android.content.res.Configuration
import android.os.Build
import android.view.View
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeStatus
import com.selvozo.crow.settings.model.AccentOption

internal class SystemBarsCollector(
    private val activity: CrowActivity,
) : FlowCollector<Triple<AccentOption, Boolean, HomeStatus>> {
    override suspend fun emit(
        value: Triple<AccentOption, Boolean, HomeStatus>,
    ) {
        val (accent, isSystemInDarkMode, homeStatus) = value
        // Masking uiMode leaves only the night bits, so the comparison below ignores the other
        // mode bits.
        val currentConfiguration = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isSystemInDarkMode2 = currentConfiguration == Configuration.UI_MODE_NIGHT_YES
        // Dark icons need a non-night configuration, and BLACK accent is ruled out only when
        // status is ACTIVE with the triple's flag set. Example: ACTIVE, flag true, day
        // configuration and BLACK accent gives false, while any other accent gives true.
        val useDarkIcons = when (homeStatus) {
            HomeStatus.ACTIVE -> if (isSystemInDarkMode) {
                !isSystemInDarkMode2 && accent != AccentOption.BLACK
            } else {
                !isSystemInDarkMode2
            }
            else -> !isSystemInDarkMode2
        }
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val keyboardController = J_2(activity.window.decorView)
            val sdkInt = Build.VERSION.SDK_INT
            val controller: d1_2.e_2 = if (sdkInt >= 30) {
                d1_2.d_2(window.insetsController, keyboardController).also { it.b = window }
            } else if (sdkInt >= 26) {
                d1_2.c_2(window, keyboardController)
            } else {
                d1_2.b_2(window, keyboardController)
            }
            controller.c(useDarkIcons)
        } else {
            val decorView = activity.window.decorView
            // Sets or clears only the light-status-bar bit and keeps every other visibility flag
            // as it was.
            decorView.systemUiVisibility = if (useDarkIcons) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
