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

/** True when the view is shown (VISIBLE), as the older home's sections ask. */
fun View.isDisplayed(): Boolean = ViewUtils.isVisible(this)

/** True when the view is GONE (INVISIBLE keeps its place and is not gone). */
fun View.isGone(): Boolean = visibility == View.GONE

/** Hides the view while keeping its place (INVISIBLE) when [hidden] is true, else shows it. */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}
