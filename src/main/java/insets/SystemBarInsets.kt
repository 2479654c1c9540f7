package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads this view's top by the status bar's height whenever window insets arrive, so a bar at the
 * top of an edge-to-edge screen is not drawn under the system bar.
 */
fun View.applySystemBarInsets() {
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = initialTop + bars.top)
        insets
    }
}
