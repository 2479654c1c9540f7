package extensions

import android.view.View
import app.views.ViewUtils

/** Makes the view visible. */
fun View.show() = ViewUtils.show(this)

/** Hides the view (GONE). */
fun View.hide() = ViewUtils.hide(this)

/** Shows the view when [visible] is true, else hides it. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** True when the view is VISIBLE; setting it shows or hides the view. */
var View.isVisible: Boolean
    get() = ViewUtils.isVisible(this)
    @JvmName("setIsVisible")
    set(value) = ViewUtils.setVisible(this, value)
