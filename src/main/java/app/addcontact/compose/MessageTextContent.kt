/*
 * Shows the given message as app text, passing no style or modifier.
 */
package app.addcontact.compose

import androidx.compose.runtime.Composable
import components.AppText

@Composable
fun MessageTextContent(message: String) = AppText(
    text = message,
)
