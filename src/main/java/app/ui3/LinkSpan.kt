/*
 * A clickable text span that passes its own text to onClick when tapped. It draws in a theme color
 * attribute resolved through textView, and without an underline.
 */
package app.ui3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.android.material.color.MaterialColors

class LinkSpan(
  private val textView: TextView,
  private val onClick: (tag: String) -> Unit,
  val text: String
) : ClickableSpan() {
  override fun onClick(view: View) {
    onClick.invoke(text)
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.color = MaterialColors.getColor(textView, 2130903333) // set link color
    ds.isUnderlineText = false // disables underline
  }
}
