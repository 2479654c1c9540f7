package app.video.screens

import app.panel2.ActionLambda
import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.P_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import app.theme2.AppTheme

internal class ScreenLambda(
    private val receiver: Modifier,
    private val getFlowBuilder: () -> Unit
) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        // This one string is both the accessibility label value and the exposureDate shown on the
        // card.
        val value2 = theme.resourceString()
        val provider = theme.resourceProvider
        Card(
            modifier = receiver
                .clickable(role = Role.Button, onClick = getFlowBuilder)
                .testTag("Video.Screen.Card")
                .semantics(mergeDescendants = true, properties = SemanticsLambda)
                .clearAndSetSemantics(ActionLambda(1, provider, value2)),
            elevation = P_2.b(62, 2),
        ) {
            CardLambda(theme, value2)(this)
        }
    }
}
