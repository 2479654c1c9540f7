/*
 * Composes a centred column with an icon, a heading and a message. A button that calls onAddRule
 * is added only when isSupported is true. The heading and message string ids follow isSupported
 * and supportLevel. The button label comes from AddRuleButtonContent using the same theme.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.withLineHeight
import app.theme.emphasized
import app.theme2.AppTheme
import app.ui.components.JupiterButton
import com.selvozo.domain.automation.model.AutomationSupportLevel

class SupportLevelContent(
    val isSupported: Boolean,
    val supportLevel: AutomationSupportLevel,
    val onAddRule: () -> Unit,
) : (AppTheme, Composer, Int) -> Unit {

    override operator fun invoke(value: AppTheme, p2: Composer, p3: Int) {
        // Example: p3 0 with an unchanged theme gives flags 2; p3 16 gives 18, which the next
        // check treats as skippable while the composer is skipping.
        val flags = if ((p3 and 0xE) == 0) p3 or (if (p2.changed(value)) 4 else 2) else p3
        if ((flags and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // One spacing value sets the column's side padding, the message padding on all sides and
        // the button's top padding.
        val spacing = 16.dp
        Column(
            modifier = Modifier
                .padding(start = spacing, top = 64.dp, end = spacing)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified applies no tint, so the painter's own colours are drawn.
            Icon(
                painterResource(2131165459),
                contentDescription = null,
                modifier = Modifier.padding(top = 6.dp),
                tint = Color.Unspecified
            )
            // The heading id depends only on isSupported.
            Text(
                value.string(if (isSupported) 2131951872 else 2131951815),
                Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = withLineHeight(emphasized(value.typography.heading), 1.2F)
            )
            // Supported with SMART_PLUGS picks the first id, supported with any other level picks
            // the second, and unsupported picks the third whatever the level.
            val messageId = if (isSupported) {
                if (supportLevel == AutomationSupportLevel.SMART_PLUGS) 2131951870 else 2131951871
            } else {
                2131951817
            }
            Text(
                value.string(messageId),
                Modifier.padding(spacing),
                textAlign = TextAlign.Center,
                style = value.typography.title
            )
            p2.startReplaceGroup(-1038761796)
            if (isSupported) {
                p2.startReplaceGroup(-1038760105)
                val invalid = p2.changed(onAddRule)
                var onClick = p2.rememberedValue()
                // The click callback is rebuilt on first composition or when onAddRule changes;
                // otherwise it is reused from the composer.
                if (invalid || onClick === Composer.Empty) {
                    onClick = AddRuleClickLambda(onAddRule)
                    p2.updateRememberedValue(onClick)
                }
                p2.endReplaceGroup()
                JupiterButton(
                    onClick as () -> Unit,
                    Modifier
                        .padding(top = spacing)
                        .testTag("AutomationRules.Screen.AddAutomationButton"),
                    content = AddRuleButtonContent(value)
                )
            }
            p2.endReplaceGroup()
        }
    }
}
