/*
 * On construction, this gives the checkbox a BackgroundToggleListener that receives this binder,
 * so the listener can reach the checkbox and errorHandler.
 */
package app.forms.focus

import android.widget.CheckBox
import android.widget.EditText
import app.resources.ResourceProvider

class TermsFormBinder(
        emailInput1: EditText,
        emailInput2: EditText,
        password1Input: EditText,
        password2Input: EditText,

        val checkbox: CheckBox,
        val errorHandler: ResourceProvider
    ) {
        init {

            checkbox.setOnCheckedChangeListener(BackgroundToggleListener(this))
        }
    }
