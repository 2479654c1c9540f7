package app.chrome

import B1.C0_2
import B1.D_2
import android.view.View
import android.view.ViewGroup

/**
 * Applies system bar insets as margins, so the view's own padding is left untouched.
 */
class MarginInsetsListener(
    private val skipTopInset: Boolean,
) : D_2 {
    override fun a(
        view: View,
        insets: C0_2
    ): C0_2 {
        // 7 selects the status, navigation and caption bar insets
        val bars = insets.a.f(7)
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = bars.a
        lp.bottomMargin = bars.d_4
        lp.rightMargin = bars.c

        // Side and bottom insets are always applied; the top inset is
        // left out when skipTopInset is set.
        lp.topMargin = if (skipTopInset) 0 else bars.b
        // Reassigning layoutParams makes the view lay out again with the new margins.
        view.layoutParams = lp

        return C0_2.b
    }
}
