package com.selvozo.tc.ui.settings

import android.view.View
import app.binding.SecurityQuestion1Binding

/**
 * Function object given to viewBinding so the root view can be bound as
 * SecurityQuestion1Binding.
 */
class SecurityQuestion1BindFunction : (View) -> SecurityQuestion1Binding {
    override fun invoke(view: View): SecurityQuestion1Binding {
        return SecurityQuestion1Binding.bind(view)
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val BINDER = SecurityQuestion1BindFunction()
    }
}
