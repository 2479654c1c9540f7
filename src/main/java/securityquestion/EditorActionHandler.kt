package securityquestion

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

/**
 * The keyboard's Done on the last field of a security question page: the field gives up its focus
 * and the keyboard closes, so the page's buttons are in view. Other actions are left to the field.
 */
class EditorActionHandler(
    private val fragment: Fragment,
    private val input: TextInputLayout,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        input.clearFocus()
        fragment.requireContext().getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
