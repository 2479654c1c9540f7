package app.forms.errors

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import app.resources.ResourceProvider
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows a field's validation message on the TextInputLayout around it, or on the field itself
 * when it stands alone, and takes it away again.
 */
object FieldErrorDisplay {

    /** [formatArgs]: what a message with placeholders (such as a limit's %d) is formatted with. */
    @JvmStatic
    fun showError(input: EditText, @StringRes messageId: Int, resources: ResourceProvider, vararg formatArgs: Any?) {
        val message = if (formatArgs.isEmpty()) resources.getString(messageId) else resources.formatResource(*formatArgs, id = messageId)
        val layout = input.inputLayout()
        if (layout != null) layout.error = message else input.error = message
    }

    @JvmStatic
    fun clearError(input: EditText) {
        val layout = input.inputLayout()
        if (layout != null) layout.error = null else input.error = null
    }

    /** The TextInputLayout that holds [this]: the field sits in its inner frame. */
    private fun EditText.inputLayout(): TextInputLayout? {
        var parent = parent
        while (parent is View) {
            if (parent is TextInputLayout) return parent
            parent = parent.parent
        }
        return null
    }
}
