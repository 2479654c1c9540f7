package com.selvozo.crow.dialog.smscode

import util.ExecutorPool
import androidx.compose.ui.platform.ComposeView

/**
 * Hides the soft keyboard using the context of the given view.
 */
class HideKeyboardAction(private val view: ComposeView) : () -> Unit {

    override fun invoke() {
        ExecutorPool.hideKeyboard(view.context)
    }
}
