/*
 * Renders a centered automation-rules section: an icon, a title, a description and, depending on
 * hasRules, an add button. When hasRules is true, the add_empty_list title and description are
 * used, and the button sends AutomationEvent.Add through the fragment handler. When it is false,
 * the create label and the creation_required_static text appear, and no button is drawn. All three
 * choices read the same flag, so they always change together.
 */
package automation.rules.screen

import app.theme2.ContentSlot as JupiterContext
import app.ui.compose.JupiterButton
import app.ui.text.TextStyleHelper.withLineHeight
import app.automation.rules3.AutomationEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

@Composable
fun RulesSectionContent(
    hasRules: Boolean,
    fragment: RulesListEventHandler
) {

    // Theme members (stringResource, typography) are resolved on the JupiterContext receiver
    JupiterContext {
        // Padding is applied before fillMaxWidth, so the column spans the parent while its content
        // is inset. For example, a 360dp parent leaves 328dp for content after the two 16dp sides.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 64.dp
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color. The null description marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.crow_icon_automation),
                tint = Color.Unspecified,
                contentDescription = null,
                modifier = Modifier.padding(top = 6.dp)
            )
            // The title and the description below switch on hasRules in the same way, so editing
            // one condition without the other mixes texts from the two states.
            Text(
                text = stringResource(
                    id = if (hasRules) {
                        R.string.automation_rules_add_empty_list_title
                    } else {
                        R.string.automation_rules_create_label
                    }
                ),
                style = withLineHeight(typography.heading5, 1.2f),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp)
            )

            Text(
                text = stringResource(
                    id = if (hasRules) {
                        R.string.automation_rules_add_empty_list_description
                    } else {
                        R.string.automation_rules_creation_required_static
                    }
                ),
                style = typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(16.dp),
            )

            // The add button only appears when hasRules is true; the false state shows text only.
            if (hasRules) {
                // The remember call is keyed on fragment, so the click lambda is rebuilt only when
                // a different handler instance arrives.
                JupiterButton(
                    onClick = remember(fragment) {{
                        // The screen is not changed here; the Add event is handed to the fragment
                        // handler, which decides what happens next.
                        fragment(AutomationEvent.Add)
                    }},
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("AutomationRules.Screen.AddAutomationButton")
                ) {
                    // The 12dp vertical padding on the label makes the button taller without
                    // changing the button itself.
                    Text(
                        text = stringResource(id = R.string.automation_rules_add_label_short),
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = typography.bodyNormal,
                    )
                }
            }
        }
    }
}
