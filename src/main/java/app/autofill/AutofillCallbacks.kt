/*
 * A single shared AutofillCallback object that register and unregister attach to and detach from a
 * holder's AutofillManager.
 */
package app.autofill

import android.view.autofill.AutofillManager

object AutofillCallbacks : AutofillManager.AutofillCallback() {

    fun register(holder: AutofillHolder) {
        holder.autofillManager.registerCallback(this)
    }

    fun unregister(holder: AutofillHolder) {
        holder.autofillManager.unregisterCallback(this)
    }
}
