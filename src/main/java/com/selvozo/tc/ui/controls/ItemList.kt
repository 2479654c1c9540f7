/*
 * Vertical list container that takes BaseItemView rows through addItem, inserts a thin divider
 * between rows when borders are on, and counts the rows it holds. The single-argument addView
 * throws, so rows go in through addItem, and getItems reads the rows back while skipping the
 * dividers.
 */
package com.selvozo.tc.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.selvozo.tc.R
import app.ui4.BaseItemView

class ItemList : LinearLayout {

    var itemCount: Int = 0
        private set

    var showBorders = true
        set(value) {
            field = value
            // Turning borders off swaps the border drawable for a plain white background; dividers
            // already added stay in place.
            val color = if (value) R.drawable.list_border else android.R.color.white
            setBackgroundResource(color)
        }

    private var hasAddedItem = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // setup layout
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.drawable.list_border)
    }

    fun addItem(item: BaseItemView) {
        val paddingVertical = resources.getDimension(R.dimen.vertical_squish).toInt()
        val paddingHorizontal = resources.getDimension(R.dimen.horizontal_squish).toInt()

        // add a divider if we have items already
        if (itemCount > 0 && hasAddedItem && showBorders) {
            val divider = FrameLayout(context)
            // The divider is 2 px high and full width, inset by the same horizontal margin as the
            // rows.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2)
            params.setMargins(paddingHorizontal, 0, paddingHorizontal, 0)
            divider.layoutParams = params
            divider.setBackgroundResource(R.color.divider_gray)
            super.addView(divider)
        }

        // add item
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // Without borders the row keeps the layout params it already had, so no margins are
        // applied.
        if (showBorders) {
            item.layoutParams = params
        }
        super.addView(item)
        itemCount++
        hasAddedItem = true
    }

    override fun addView(child: View) {
        throw Error("Can only contain ItemBase")
    }

    fun clear() {
        removeAllViews()
        itemCount = 0
    }

    fun getItems(): ArrayList<View> {
        val items = ArrayList<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Dividers are plain FrameLayouts, so this check leaves them out of the result.
            if (child is BaseItemView) {
                items.add(child)
            }
        }
        return items
    }

}
