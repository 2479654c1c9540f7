package codes

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the panel codes screen, as the settings graph (panelCodesFragment) passes
 * them: whether the panel takes temporary codes ("supportsTemporaryPanelUsers") and the length of
 * its codes ("panelCodeLength").
 */
data class PanelCodesFragmentArgs(
    val isTemporary: Boolean,
    val codeLength: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PanelCodesFragmentArgs {
            bundle.classLoader = PanelCodesFragmentArgs::class.java.classLoader
            require(bundle.containsKey("supportsTemporaryPanelUsers")) { "Required argument \"supportsTemporaryPanelUsers\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("panelCodeLength")) { "Required argument \"panelCodeLength\" is missing and does not have an android:defaultValue" }
            return PanelCodesFragmentArgs(bundle.getBoolean("supportsTemporaryPanelUsers"), bundle.getInt("panelCodeLength"))
        }
    }
}
