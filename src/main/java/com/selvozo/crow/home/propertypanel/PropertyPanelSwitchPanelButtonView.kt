/*
 * An image button whose visibility is driven by canExpand: the setter and init both pass it to
 * setVisible, so the button starts hidden. Clicks run a supplied no-argument function.
 */
package com.selvozo.crow.home.propertypanel

import android.content.Context
import android.util.AttributeSet
import extensions.setVisible
import androidx.appcompat.widget.AppCompatImageButton

internal class PropertyPanelSwitchPanelButtonView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageButton(context, attrs, DEFAULT_STATE) {

  internal var canExpand: Boolean = false
    set(new) {
      field = new
      setVisible(canExpand)
    }

  init {
    setVisible(canExpand)
  }

  fun setOnExpandClickListener(function: () -> Unit) {
    setOnClickListener { function.invoke() }
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
