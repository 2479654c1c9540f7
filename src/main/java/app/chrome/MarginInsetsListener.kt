package app.chrome

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup

/**
 * Applies system bar insets as margins, so the view's own padding is left untouched.
 */
class MarginInsetsListener(
    private val skipTopInset: Boolean,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 7 selects the status, navigation and caption bar insets
        val bars = insets.getInsets(7)
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = bars.left
        lp.bottomMargin = bars.bottom
        lp.rightMargin = bars.right

        // Side and bottom insets are always applied; the top inset is
        // left out when skipTopInset is set.
        lp.topMargin = if (skipTopInset) 0 else bars.top
        // Reassigning layoutParams makes the view lay out again with the new margins.
        view.layoutParams = lp

        return WindowInsetsCompat.CONSUMED
    }
}
