package app.property.panel

import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView
import common.PanelIdentity
import home.HomeViewModel

fun PropertyPanelSwitchPanelButtonView.bindExpandClick(
    viewModel: HomeViewModel,
    viewLifecycleOwner: PanelIdentity,
    onExpand: () -> Unit
) {
    // Each call adds another observer tied to viewLifecycleOwner, so bind once per view.
    viewModel.temperatureAlerts.observe(viewLifecycleOwner) { setAlertState(it) }
    setOnExpandClickListener(onExpand)
}
