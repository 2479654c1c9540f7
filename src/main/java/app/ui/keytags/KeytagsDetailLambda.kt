/*
 * Wraps the keytags message content in a ContentSlot so it can be called as an ordinary
 * composable. Optional phone numbers are turned into empty strings before they are passed on.
 */
package app.ui.keytags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ContentSlot

@Composable
internal fun KeytagsMessage(
    iconBackground: Color,
    icon: Int,
    title: String,
    description: String,
    buttonText: String,
    phoneNumber: String?,
    dialNumber: String?,
    onClick: () -> Unit,
) {
    // A null phoneNumber or dialNumber becomes "". keytagsMessageContent treats an empty number as
    // "no number" and shows the plain description instead.
    ContentSlot(
        content = keytagsMessageContent(
            iconBackground,
            title,
            onClick,
            icon,
            phoneNumber.orEmpty(),
            description,
            dialNumber.orEmpty(),
            buttonText,
        ),
    )
}
