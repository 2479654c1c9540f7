/*
 * Shows the message as a long-duration toast on the given context, without suspending.
 */
package app.widget.update

import android.content.Context

fun makeToastCoroutine(context: Context, message: String) {
    android.widget.Toast.makeText(
        context,
        message,
        android.widget.Toast.LENGTH_LONG
    ).show()
}
