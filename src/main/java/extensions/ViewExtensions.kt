package extensions

import android.view.View
import app.views.ViewUtils

/** Makes the view visible. */
fun View.show() = ViewUtils.show(this)

/** Hides the view (GONE). */
fun View.hide() = ViewUtils.hide(this)

/** Shows the view when [visible] is true, else hides it. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** True when the view is VISIBLE. */
val View.isVisible: Boolean get() = ViewUtils.isVisible(this)
