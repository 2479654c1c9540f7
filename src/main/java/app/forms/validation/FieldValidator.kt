package app.forms.validation

import android.widget.EditText
import app.forms.errors.FieldErrorDisplay
import app.resources.ResourceProvider
import app.ui.toolbar.EditTextUtils
import com.selvozo.crow.R

/**
 * Checks of single input fields; each shows its message on the field, or clears it.
 */
object FieldValidator {

    /** A field that must not be left blank. */
    @JvmStatic
    fun validateInput(input: EditText, resources: ResourceProvider): Boolean =
        if (EditTextUtils.getText(input).isBlank()) {
            FieldErrorDisplay.showError(input, R.string.common_fieldRequired, resources)
            false
        } else {
            FieldErrorDisplay.clearError(input)
            true
        }
}
