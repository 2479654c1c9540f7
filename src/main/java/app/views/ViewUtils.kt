package app.views

import android.view.View

/**
 * Shows and hides views for the screens; a hidden view is GONE, so it takes no space in its
 * layout.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view when [visible] is true, else hides it. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
}
