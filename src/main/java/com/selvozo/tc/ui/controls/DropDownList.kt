/*
 * Wraps a platform Spinner inside a RelativeLayout so callers fill it with setItems and read or
 * pick the current value through selectedItem, which goes straight to the inner spinner and its
 * adapter. The constructor wires the touch listener and the inner selection listener, then adds
 * the spinner at wrap-content size, so setItems has to run before selectedItem is assigned.
 */
package com.selvozo.tc.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import app.ui4.DropDownTouchListener

class DropDownList : RelativeLayout {

    val itemSelectedListener = SpinnerSelectionListener()

    var selectedItem: Any?
        get() = spinner.selectedItem
        set(item) {
            // Search for matching item in the list and select it
            // NOTE: we are using the default equals() method to determine a match
            val adapter: Adapter = spinner.adapter
            val len = adapter.count
            // Linear scan from index 0: the first element equal to item is selected, and if none
            // matches, the current selection stays as it is.
            for (idx in 0 until len) {
                if (adapter.getItem(idx) == item) {
                    spinner.setSelection(idx)
                    return
                }
            }
        }

    private val spinner = Spinner(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        spinner.setOnTouchListener(DropDownTouchListener(this))
        spinner.onItemSelectedListener = itemSelectedListener
        addView(spinner, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    fun <T> setItems(objects: List<T>) {
        // Use the default spinner adapter
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, objects)
        spinner.adapter = adapter
    }

    inner class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {

        var skipCallback = true

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (!skipCallback) {
            }
            skipCallback = true
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            skipCallback = true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
