/*
 * Hides a view and then runs a callback, and can be passed anywhere a no-argument function is
 * expected.
 */
package com.selvozo.tc.ui.photo

import android.widget.ImageView
import extensions.hide

class HideViewAction(
    private val view: ImageView,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        view.hide()
        onComplete()
    }
}
