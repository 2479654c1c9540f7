/*
 * Drives CodeFieldsValidator through real Material text fields. The test sets text on the inputs,
 * then reads the boolean each validation returns and the error left on the matching
 * TextInputLayout. The first code's length is checked before the second code is compared with it.
 * A passing check clears a previously shown error back to null.
 */
package app.forms.focus

import android.view.ContextThemeWrapper
import app.resources.AndroidResourceProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two code fields of the add-mobile form: length first, then that both codes match; the message shows on the field's layout. */
@RunWith(RobolectricTestRunner::class)
class CodeFieldsValidatorTest {

    /**
     * TextInputLayout requires a MaterialComponents theme, so the application context is wrapped
     * in one before any field is built.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )

    /**
     * Adding the edit text to its layout ties the two together, and the validator's error message
     * is read back from that layout.
     */
    private fun field(): Pair<TextInputLayout, TextInputEditText> {
        val layout = TextInputLayout(context)
        val input = TextInputEditText(layout.context)
        layout.addView(input)
        return layout to input
    }

    @Test fun codesMustHaveTheLengthAndMatch() {
        val (_, name) = field()
        val (layout1, code1) = field()
        val (layout2, code2) = field()
        // 6 is the required code length; the name field is passed in but never filled by this
        // test.
        val validator = CodeFieldsValidator(6, name, code1, code2, true, AndroidResourceProvider(context))

        code1.setText("123")
        // "123" has 3 of the 6 digits, so the length check fails and sets its message.
        assertFalse(validator.validateCode1())
        assertEquals("The code must have 6 digits", layout1.error)

        code1.setText("123456")
        assertTrue(validator.validateCode1())
        assertNull(layout1.error)

        // "123457" has the right length, so the only failure left is the mismatch with code1's
        // "123456".
        code2.setText("123457")
        assertFalse(validator.validateCode2())
        assertEquals("The codes do not match", layout2.error)

        code2.setText("123456")
        assertTrue(validator.validateCode2())
        assertNull(layout2.error)
    }
}
