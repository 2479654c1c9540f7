package ui.products

import com.selvozo.tc.ui.controls.Slider

/** The lock row's switch: asks for locking or unlocking as the switch is moved. */
class LockStateListener(private val item: LockItemView) : Slider.OnStateChangeListener {

	override fun onStateChanged(state: Boolean) {
		item.onSwitchMoved(state)
	}
}
