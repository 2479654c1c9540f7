package com.selvozo.tc.ui.settings

import android.view.View
import com.selvozo.tc.databinding.SettingsDirectionsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object given to viewBinding so the fragment's root view can be bound as
 * SettingsDirectionsBinding.
 */
class DirectionsBindFunction : FunctionReferenceImpl(
    1,
    SettingsDirectionsBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/selvozo/tc/databinding/SettingsDirectionsBinding;",
    0
), Function1<View, SettingsDirectionsBinding> {
    override fun invoke(view: View): SettingsDirectionsBinding {
        return SettingsDirectionsBinding.bind(view)
    }

    companion object {
        /**
         * It holds no state, so one shared instance serves every fragment.
         */
        val BINDER = DirectionsBindFunction()
    }
}
