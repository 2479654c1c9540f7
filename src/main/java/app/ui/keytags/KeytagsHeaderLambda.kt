/*
 * Exposes the customer service label as a regular composable by placing its themed content inside
 * a ContentSlot.
 */
package app.ui.keytags

import androidx.compose.runtime.Composable
import app.theme2.ContentSlot

@Composable
internal fun CustomerServiceLabel(text: String, phoneNumber: String, dialNumber: String) {
    ContentSlot(content = customerServiceLabelContent(phoneNumber, text, dialNumber))
}
