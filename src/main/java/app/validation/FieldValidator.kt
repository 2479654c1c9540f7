package app.validation

import android.util.Patterns
import android.widget.EditText
import app.forms.errors.FieldErrorDisplay
import app.resources.ResourceProvider
import com.selvozo.crow.R

/**
 * The older forms' field checks: each shows its error on the field (FieldErrorDisplay) and returns
 * whether the field passed.
 */
object FieldValidator {

    private val PHONE = Regex("^\\+?[0-9 ]{6,}$")

    /** A required field: anything but blank passes, else [messageId] is shown. */
    @JvmStatic
    fun validateField(field: EditText, messageId: Int, resourceProvider: ResourceProvider): Boolean =
        check(field, field.text.isNotBlank(), messageId, resourceProvider)

    /** A phone number: an optional leading + and at least six digits or spaces. */
    @JvmStatic
    fun validatePhone(field: EditText, resourceProvider: ResourceProvider): Boolean =
        check(field, PHONE.matches(field.text.toString().trim()), R.string.error_phone_invalid, resourceProvider)

    /** An e-mail address: the platform's e-mail pattern, on the trimmed text. */
    @JvmStatic
    fun validateEmail(field: EditText, resourceProvider: ResourceProvider): Boolean =
        check(field, Patterns.EMAIL_ADDRESS.matcher(field.text.toString().trim()).matches(), R.string.error_email_invalid, resourceProvider)

    /** A security question: both the answer and the question are required. */
    @JvmStatic
    fun validate(answer: EditText, challenge: EditText, resourceProvider: ResourceProvider): Boolean {
        val answerValid = validateField(answer, R.string.security_question_error_required, resourceProvider)
        val challengeValid = validateField(challenge, R.string.security_question_error_required, resourceProvider)
        return answerValid && challengeValid
    }

    private fun check(field: EditText, valid: Boolean, messageId: Int, resourceProvider: ResourceProvider): Boolean {
        if (valid) FieldErrorDisplay.clearError(field) else FieldErrorDisplay.showError(field, messageId, resourceProvider)
        return valid
    }
}
