package app.validation

import android.widget.EditText
import app.resources.ResourceProvider

/** Shows a field's validation error (its translated text) on the field, or clears it. */
object FieldErrorDisplay {

    @JvmStatic
    fun showError(field: EditText, messageId: Int, resourceProvider: ResourceProvider) {
        field.error = resourceProvider.resolveString(messageId)
    }

    @JvmStatic
    fun clearError(field: EditText) {
        field.error = null
    }
}
