/*
 * Hides the soft keyboard for the window that the given Compose view is attached to, through the
 * input method service.
 */
package com.selvozo.crow.dialog.smscode

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView

class HideKeyboardAction(private val view: ComposeView) : () -> Unit {

    override fun invoke() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token ties the request to this view's window, and flags 0 sets no extra
        // hiding condition.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
