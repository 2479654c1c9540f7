package com.selvozo.tc.ui.settings

import android.view.View
import com.selvozo.tc.databinding.SettingsPanelBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object given to viewBinding so the root view can be bound as SettingsPanelBinding.
 */
class PanelSettingsBindFunction : FunctionReferenceImpl(
    1,
    SettingsPanelBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/selvozo/tc/databinding/SettingsPanelBinding;",
    0
), Function1<View, SettingsPanelBinding> {
    override fun invoke(view: View): SettingsPanelBinding {
        return SettingsPanelBinding.bind(view)
    }

    companion object {
        /**
         * Stateless, so a single shared instance is reused.
         */
        val BINDER = PanelSettingsBindFunction()
    }
}
