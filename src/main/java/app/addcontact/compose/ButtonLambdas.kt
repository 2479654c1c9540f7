/*
 * Holds the two button label contents for the add-contact screen as composable RowScope lambdas,
 * each showing a string resource with 18dp horizontal padding.
 */
package app.addcontact.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ResourceText
import crow.theme.CrowTheme

object ButtonLambdas {

    /**
     * Secondary label; uses the body style with its line height overridden to 18.75sp.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        ResourceText(
            R.string.add_contact_button_secondary,
            Modifier.padding(horizontal = 18.dp),
            style = CrowTheme.typography.body.copy(lineHeight = 18.75.sp)
        )
    }


    /**
     * Primary label; uses the heading5 style unchanged.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        ResourceText(
            R.string.add_contact_button_primary,
            Modifier.padding(horizontal = 18.dp),
            style = CrowTheme.typography.heading5
        )
    }
}
