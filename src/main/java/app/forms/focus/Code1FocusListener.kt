/*
 * Whenever the view it is attached to loses focus, this asks the owner to check the first code.
 */
package app.forms.focus

import android.view.View

class Code1FocusListener(
        val owner: CodeFieldsValidator
    ) : ValidationFocusListener() {
        override fun onFocusLost(view: View) {
            owner.validateCode1()
        }
    }
