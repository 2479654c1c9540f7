/*
 * This ignores the view passed in and always validates the owner's name input, using the owner's
 * resource provider.
 */
package app.forms.focus

import android.view.View
import app.forms.validation.FieldValidator

class NameFocusListener(val owner: CodeFieldsValidator) : ValidationFocusListener() {
        override fun onFocusLost(view: View) {
            FieldValidator.validateInput(owner.nameInput, owner.errorHandler)
        }
    }
