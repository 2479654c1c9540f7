/*
 * Shows a test-tagged BadgeBox as the header's loading indicator, and only while isLoading is
 * true.
 */
package app.hilt.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jupiter.BadgeBox

@Composable
fun HeaderLambda(isLoading: Boolean) {
    // show a loading indicator
    if(isLoading) {
        BadgeBox(modifier = Modifier.testTag("ChangeLocation.Screen.Loading"))
    }
}
