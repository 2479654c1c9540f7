package views

import android.view.View

/** Shows a collapsed (hidden) view again, so that an expand animation can grow it. */
fun View.prepareForExpand() {
    visibility = View.VISIBLE
}
