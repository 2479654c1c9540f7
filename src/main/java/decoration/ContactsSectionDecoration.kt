package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvozo.ui.sticky.StickyHeaderAdapter

/**
 * Space above each section of the contact list: a header row that is not the first row gets a
 * top margin, so the sections stand apart.
 */
class ContactsSectionDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val sectionSpacing = (SECTION_SPACING_DP * resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? StickyHeaderAdapter ?: return
        if (position > 0 && adapter.isSticky(position)) {
            outRect.top = sectionSpacing
        }
    }

    private companion object {
        const val SECTION_SPACING_DP = 16
    }
}
