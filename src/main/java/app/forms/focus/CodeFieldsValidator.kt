/*
 * Checks two code entries against a fixed required length, and requires the second entry to equal
 * the first. Each check shows an error on the failing field or clears it, then returns whether the
 * field passed. Construction attaches focus listeners to the name field and both code fields, so
 * each field is checked as soon as it loses focus. The validate methods can also be called
 * directly.
 */
package app.forms.focus

import app.forms.errors.FieldErrorDisplay
import app.resources.ResourceProvider
import app.ui.toolbar.EditTextUtils
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.crow.R

class CodeFieldsValidator(
        val codeLength: Int,
        val nameInput: TextInputEditText,
        val code1Input: TextInputEditText,
        val code2Input: TextInputEditText,
        val enabled: Boolean,
        val errorHandler: ResourceProvider
    ) {

        /**
         * A view holds one focus-change listener, so these assignments replace any listener the
         * inputs had before.
         */
        init {

            nameInput.onFocusChangeListener = NameFocusListener(this)
            code1Input.onFocusChangeListener = Code1FocusListener(this)
            code2Input.onFocusChangeListener = Code2FocusListener(this)
        }

        fun validateCode1(): Boolean {
            val code1 = EditTextUtils.getText(code1Input)
            val code1Length = code1.length

            // Only an exact length passes. When codeLength is 6 the six-digit message is shown;
            // for any other length the five-digit text is used, so codeLength 4 with an empty
            // input still shows the five-digit message.
            return if (code1Length != codeLength) {
                FieldErrorDisplay.showError(
                    code1Input,
                    if (codeLength == 6) R.string.add_mobile_code1_error_6_digits else R.string.add_mobile_code1_error_5_digits,
                    errorHandler
                )
                false
            } else {
                FieldErrorDisplay.clearError(code1Input)
                true
            }
        }

        fun validateCode2(): Boolean {
            val code2 = EditTextUtils.getText(code2Input)
            val code2Length = code2.length

            // The length test comes first, so a second code of the wrong length reports the length
            // error even when it also differs from the first.
            when {
                code2Length != codeLength -> {
                    FieldErrorDisplay.showError(
                        code2Input,
                        if (codeLength == 6) R.string.add_mobile_code2_error_6_digits else R.string.add_mobile_code2_error_5_digits,
                        errorHandler
                    )
                    return false
                }
                // This compares against the first field's current text, so a later edit to the
                // first code goes unnoticed until the second field is checked again.
                EditTextUtils.getText(code1Input) != code2 -> {
                    FieldErrorDisplay.showError(
                        code2Input,
                        R.string.add_mobile_code2_error_not_matching,
                        errorHandler
                    )
                    return false
                }
                else -> {
                    FieldErrorDisplay.clearError(code2Input)
                    return true
                }
            }
        }
    }
