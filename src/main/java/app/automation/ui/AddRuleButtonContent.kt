/*
 * Draws the label inside the button that SupportLevelContent shows: the text_update_apply string,
 * padded 12 dp vertically, in the theme's label style.
 */
package app.automation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.tc.R

class AddRuleButtonContent(
    val icons: AppTheme
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Drawing is skipped only when the masked flags equal 16 and the composer is skipping; for
        // example, flags 16 gives 16 and 0x51 = 16.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(vertical = 12.dp)
            Text(
                icons.string(R.string.text_update_apply),
                modifier,
                style = icons.typography.label
            )
        }
    }
}
