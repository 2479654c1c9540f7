package app.settings.actions

import android.os.Bundle
import p2.B_2

data class NavigateToPanelCodesFragment(
    val supportsTemporaryPanelUsers: Boolean,
    val panelCodeLength: Int,
) : B_2 {
    override fun b(): Int = R.id.action_settingsFragment_to_panelCodesFragment

    /**
     * The bundle keys match the property names, so renaming either breaks readers of these
     * arguments.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putBoolean("supportsTemporaryPanelUsers", this.supportsTemporaryPanelUsers)
        result.putInt("panelCodeLength", this.panelCodeLength)
        return result
    }
}
