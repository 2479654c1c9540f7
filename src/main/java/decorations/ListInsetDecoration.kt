package decorations

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [id]'s space below the last row of a list, so that a button floating over the list's end
 * (the contact list's add button) does not cover that row.
 */
class ListInsetDecoration(resources: Resources, @DimenRes id: Int) : RecyclerView.ItemDecoration() {

    private val inset = resources.getDimensionPixelSize(id)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            outRect.bottom = inset
        }
    }
}
