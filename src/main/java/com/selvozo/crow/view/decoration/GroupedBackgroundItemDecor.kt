package com.selvozo.crow.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A decoration class to dynamically change the background of a list of items.
 *
 * All items whose item view type is in [itemViewTypes] will get the background resources from the [backgrounds]
 * entry.
 *
 * [Backgrounds] contain four background resources:
 *
 * [rounded], only used if an item is a list of its own
 * [roundedTop], use to apply rounded corners to the top of a item in a list
 * [roundedBottom], use to apply rounded corners to the bottom of a item in a list
 * [rectangular], the default list item background used if an item is not the first or last item of a list
 */
class GroupedBackgroundItemDecor(@Suppress("UNUSED_PARAMETER") mask: Int) : RecyclerView.ItemDecoration() {

    /**
     * Only items of view type 0 are grouped; every other type is left untouched.
     */
    val itemViewTypes: Collection<Int> = listOf(0)

    /**
     * Mutable so a whole group can switch set, e.g. to ERROR, before the next layout pass.
     */
    var backgrounds: Backgrounds = Backgrounds.DEFAULT

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val itemViewType = parent.adapter?.getItemViewType(position)
        // With no adapter the view type is null, contains() is false, and the item is skipped.
        val appliesToGroupBackgrounds = itemViewTypes.contains(itemViewType)

        val appliesTopBackground = if (appliesToGroupBackgrounds) {
            // An item opens a group when it is first in the list or the item before it is not a
            // grouped type.
            if ( position != 0 ) {
                val belowItemViewType = parent.adapter?.getItemViewType(position - 1)
                itemViewTypes.contains(belowItemViewType).not()
            } else {
                true // Is top item
            }
        } else {
            false
        }

        val appliesBottomBackground = if (appliesToGroupBackgrounds) {
            // The last index comes from state.itemCount, so the item at itemCount - 1 always
            // closes a group.
            if ( position != state.itemCount - 1) {
                val aboveItemViewType = parent.adapter?.getItemViewType(position + 1)
                itemViewTypes.contains(aboveItemViewType).not()
            } else {
                true // Is bottom item
            }
        } else {
            false
        }

        // Non-grouped items return here, keeping their own background and offsets.
        if (appliesToGroupBackgrounds.not()) return

        // A lone grouped item between two other types gets rounded. A run of three gets
        // roundedTop, rectangular and roundedBottom.
        val backgroundResource = if (appliesTopBackground && appliesBottomBackground) {
            backgrounds.rounded
        } else if (appliesTopBackground) {
            backgrounds.roundedTop
        } else if (appliesBottomBackground) {
            backgrounds.roundedBottom
        } else {
            backgrounds.rectangular
        }

        // Set on every offset pass, so an item that moves to or from a group edge gets the right
        // shape again.
        view.setBackgroundResource(backgroundResource)
        // Zero offsets keep grouped items flush, so their backgrounds join into one block.
        outRect.set(0, 0, 0, 0)
    }

    enum class Backgrounds(
        @DrawableRes val rounded: Int,
        @DrawableRes val roundedTop: Int,
        @DrawableRes val roundedBottom: Int,
        @DrawableRes val rectangular: Int
    ) {
        DEFAULT(
            2131165343,
            2131165349,
            2131165333,
            2131165336
        ),
        ERROR(
            2131165342,
            2131165348,
            2131165332,
            2131165335
        )
    }
}
