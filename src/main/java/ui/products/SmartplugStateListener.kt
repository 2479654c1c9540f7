package ui.products

import com.selvozo.tc.ui.controls.Slider
import kotlinx.coroutines.launch

/** The plug row's switch: turns the plug on or off as the switch is moved. */
class SmartplugStateListener(private val item: SmartplugItem) : Slider.OnStateChangeListener {

	override fun onStateChanged(state: Boolean) {
		item.scope.launch { item.setPlugState(state) }
	}
}
