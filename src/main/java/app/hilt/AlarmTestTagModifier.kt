/*
 * Appends the alarm row's test tag to a modifier so UI tests can find it.
 */
package app.hilt

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal object AlarmTestTagModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.testTag("Settings.Screen.Options.Alarm")
    }
}
