/*
 * Click handler for annotated text: given a character offset, it looks up a PHONE annotation at
 * that offset and opens the dialer with that annotation's number.
 */
package app.addcontact.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class PhoneDialHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // An offset outside every PHONE range yields no annotation, so nothing happens.
        annotatedText.getStringAnnotations("PHONE", offset, offset)
            .firstOrNull()
            ?.let {
                // ACTION_DIAL only prefills the dialer; no call is placed.
                context.startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it.item, null)),
                    null
                )
            }
    }

}
