/*
 * Serves as a no-argument callback that switches on kind: 0 opens the dialer with payload as the
 * number, and other values pass payload and fields of context to X.n_2.L.
 */
package app.humidity

import android.content.Context
import android.content.Intent
import android.net.Uri

class PhoneDialerAction(
    private val kind: Int,
    private val payload: Any?,
    private val context: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs a String payload and a Context; other types make the casts throw.
                val phoneNumber = payload as String
                (context as Context).startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phoneNumber, null),
                    ),
                )
            }
            else -> {
                val req = context as X.l0_2
                X.n_2.L(
                    payload as X.n_2,
                    req.a,
                    req.g,
                    req.b,
                )
            }
        }
    }
}
