/*
 * Appends the Wi-Fi row's test tag to the given modifier for UI tests.
 */
package app.hilt

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object WifiTestTagModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.testTag("Settings.Screen.Options.WiFi")
    }
}
