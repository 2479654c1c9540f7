package observers

import com.selvozo.models.PanelListItem
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment

/**
 * The user's panels on the error screen's top bar (ErrorPanelFragment), as PanelFragment's top bar takes them: its
 * panel list's expander shows for two or more. [kind] told apart the observers that the shrinker merged into one.
 */
class PanelStateObserver(private val fragment: ErrorPanelFragment, private val kind: Int) : (List<PanelListItem>) -> Unit {
    override fun invoke(panels: List<PanelListItem>) = fragment.binding.panelHeader.setList(panels)
}
