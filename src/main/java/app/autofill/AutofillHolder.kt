/*
 * Keeps a view and its node map, and on construction fetches the AutofillManager from the view's
 * context, throwing IllegalStateException if none is returned.
 */
package app.autofill

import android.view.autofill.AutofillManager

class AutofillHolder(
    val view: androidx.compose.ui.platform.a_2,
    val nodeMap: AutofillNodeMap,
) : AutofillHandle {
    val autofillManager: AutofillManager

    init {
        autofillManager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        g4.a_2.c(view)
    }
}
