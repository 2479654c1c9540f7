package ui.products

import android.content.Context

/**
 * A product row with an on/off switch (the smart plugs): besides the translations every item gets,
 * setupView injects what the switch needs through [SmartplugItemInjector].
 */
open class BaseSwitchItem(context: Context) : BaseStatusItem(context) {

	fun setupView() {
		(generatedComponent() as SmartplugItemInjector).injectSmartplugItem(this as SmartplugItem)
	}
}
