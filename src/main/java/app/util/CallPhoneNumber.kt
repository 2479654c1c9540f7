package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with [phoneNumber]; the user places the call. */
fun callPhoneNumber(context: Context, phoneNumber: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}
