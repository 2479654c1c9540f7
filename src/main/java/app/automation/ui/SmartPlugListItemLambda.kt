/*
 * Draws one smart plug row of the wizard list as a ListItem, and receives a theme parameter that
 * it never reads. The row shows the plug's label, a leading SmartPlugIconLambda slot and a
 * trailing SmartPlugTurnOnCheckLambda checkbox. Tapping the row and ticking the checkbox both send
 * SmartPlugSelected through onEvent. The row inverts the current selection, while the checkbox
 * sends its new value.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.SmartPlugModel
import app.ui.compose.ListItem
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda
import modifiers.withTag
import sizing.widthFraction
import app.automation.rules4.AutomationRuleIntent

class SmartPlugListItemLambda(
    val model: SmartPlugModel,
    val onEvent: (AutomationRuleIntent) -> Unit,
) : Lambda<Unit>(3), (AppTheme, Composer, Int) -> Unit {
    override fun invoke(
        theme: AppTheme,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row modifier carries the list item test tag and is passed to widthFraction with
            // 1.0f.
            val modifier = widthFraction(
                withTag(
                    androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                    "AutomationRule.AddRuleWizard.Screen.List.Item"
                ),
                1.0f
            )
            val model = this.model
            val label = model.label
            // Leading and trailing content are each wrapped by f0.b_2.c under a fixed key, and
            // both capture the same model as the label.
            val leadingContent = f0.b_2.c(
                1415146028,
                composer,
                SmartPlugIconLambda(model, 0)
            )
            val trailingContent = f0.b_2.c(
                1297509259,
                composer,
                SmartPlugTurnOnCheckLambda(model, onEvent)
            )
            // The SmartPlugToggleSelectionLambda click handler is built anew on every run of this
            // body rather than remembered.
            ListItem(
                197040,
                0,
                4048,
                0L,
                composer,
                modifier,
                null, null,
                label,
                null, null, null,
                SmartPlugToggleSelectionLambda(model, onEvent),
                leadingContent,
                trailingContent,
                true,
                false
            )
        }
    }
}
