package app.property.panel

import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import homescreen.HomeViewModel

internal fun PropertyPanelSwitchPanelButtonView.bindExpandClick(
    viewModel: HomeViewModel,
    viewLifecycleOwner: LifecycleOwner,
    onExpand: () -> Unit
) {
    // Each call adds another observer tied to viewLifecycleOwner, so bind once per view.
    // The button shows only when the account has more than one panel to switch to.
    viewModel.panelList.asLiveData().observe(viewLifecycleOwner) { canExpand = it.size > 1 }
    setOnExpandClickListener(onExpand)
}
