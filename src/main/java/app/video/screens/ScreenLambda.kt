/*
 * Builds the clickable video card from a caller modifier and click callback, then fills it through
 * CardLambda with the theme and the brand name. The brand name is also formatted into the card's
 * content description.
 */
package app.video.screens

import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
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
        val value2 = theme.branding.getBrandName()
        val provider = theme.resources
        // clearAndSetSemantics comes after the merging semantics. It replaces all child semantics
        // with the single description, so the card is announced as one button rather than as its
        // separate texts and images.
        Card(
            modifier = receiver
                .clickable(role = Role.Button, onClick = getFlowBuilder)
                .testTag("Video.Screen.Card")
                .semantics(mergeDescendants = true, properties = SemanticsLambda)
                .clearAndSetSemantics { contentDescription = provider.formatString(value2, resId = 2131953508) },
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            CardLambda(theme, value2)(this)
        }
    }
}
