/*
 * Navigation directions that carry the temporary panel user flag and the panel code length to the
 * panel codes screen.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavDirections

data class NavigateToPanelCodesFragment(
    val supportsTemporaryPanelUsers: Boolean,
    val panelCodeLength: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.action_settingsFragment_to_panelCodesFragment

    /**
     * Each read builds a new Bundle. Its keys match the property names exactly, so they must be
     * kept in step with whatever reads them.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("supportsTemporaryPanelUsers", this.supportsTemporaryPanelUsers)
        result.putInt("panelCodeLength", this.panelCodeLength)
        return result
    }
}
