package app.ui.components

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/**
 * Calls [onChanged] with the view's new text each time it changes.
 */
fun TextView.onTextChanged(onChanged: (String?) -> Unit) {
    doOnTextChanged { text, _, _, _ -> onChanged(text?.toString()) }
}
