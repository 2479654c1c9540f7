package com.selvozo.tc.ui.settings

import android.view.View
import com.selvozo.tc.databinding.SettingsSecurityQuestion1Binding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object given to viewBinding so the root view can be bound as
 * SettingsSecurityQuestion1Binding.
 */
class SecurityQuestion1BindFunction : FunctionReferenceImpl(
    1,
    SettingsSecurityQuestion1Binding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/selvozo/tc/databinding/SettingsSecurityQuestion1Binding;",
    0
), Function1<View, SettingsSecurityQuestion1Binding> {
    override fun invoke(view: View): SettingsSecurityQuestion1Binding {
        return SettingsSecurityQuestion1Binding.bind(view)
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val BINDER = SecurityQuestion1BindFunction()
    }
}
