/*
 * Adds a fixed top gap, read once from a dimension resource and truncated to whole pixels, above
 * every RecyclerView item except the first, so gaps only sit between items.
 */
package app.ui3

import android.content.res.Resources
import android.graphics.Rect
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(resources: Resources, @DimenRes id: Int) : RecyclerView.ItemDecoration() {
  private val topSpacing = resources.getDimension(id).toInt()

  override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
    if (itemPosition > 0) {
      outRect.top = topSpacing
    }
  }
}
