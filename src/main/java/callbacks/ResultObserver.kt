package callbacks

import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.panel.ErrorPanelFragment

/**
 * The loaded panel's name on the error screen's top bar (ErrorPanelFragment), as PanelFragment's top bar shows it.
 * [kind] told apart the observers that the shrinker merged into one.
 */
class ResultObserver(private val fragment: ErrorPanelFragment, private val kind: Int) : (Panel) -> Unit {
    override fun invoke(panel: Panel) = fragment.binding.panelHeader.setTitle(panel.safeDisplayName)
}
