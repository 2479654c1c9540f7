package app.forms.focus

import android.view.View

// Runs onFocusLost whenever the view loses focus.
abstract class ValidationFocusListener : View.OnFocusChangeListener {
    /**
     * Final, so subclasses react only to focus loss and never to focus gain.
     */
    final override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            onFocusLost(view)
        }
    }

    abstract fun onFocusLost(view: View)
}
