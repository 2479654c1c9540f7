/*
 * Shows the binding's loader and hides its list while loading is true, and does the reverse
 * otherwise.
 */
package com.selvozo.tc.ui.settings.evdavo

import app.binding.AbstractItemListBinding
import extensions.hide
import extensions.show

class ToggleVisibilityCallback(private val binding: AbstractItemListBinding) : (Any?) -> Unit {

    override fun invoke(loading: Any?) {
        // A null or non-Boolean value throws here. After this line, loading is smart-cast to
        // Boolean.
        loading as Boolean
        with(binding) {
            if (loading) {
                list.hide()
                plugsLoader.show()
            } else {
                plugsLoader.hide()
                list.show()
            }
        }
    }
}
