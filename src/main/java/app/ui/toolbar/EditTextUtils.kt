package app.ui.toolbar

import android.widget.EditText

/**
 * Reads the text of input fields the same way everywhere: never null.
 */
object EditTextUtils {

    /** The field's current text, or "" when it has none. */
    @JvmStatic
    fun getText(editText: EditText): String = editText.text?.toString().orEmpty()

    /** The field's text without leading and trailing blanks. */
    @JvmStatic
    fun getTrimmedText(editText: EditText): String = getText(editText).trim()
}
