/*
 * Whenever the view it is attached to loses focus, this asks the owner to check the second code.
 */
package app.forms.focus

import android.view.View

class Code2FocusListener(
        val owner: CodeFieldsValidator
    ) : ValidationFocusListener() {
        override fun onFocusLost(view: View) {
            owner.validateCode2()
        }
    }
