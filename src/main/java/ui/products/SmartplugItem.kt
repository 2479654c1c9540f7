/*
 * Product row for one smart plug, matched by id. setStatus draws the plug's state from a status
 * list. setPlugState sends turnOn or turnOff through the injected PanelService and redraws from
 * the result. trackingUtil and panelRepository are field-injected, so they must be set before
 * setPlugState runs. Reading either one unset throws.
 */
package ui.products

import android.content.Context
import android.view.LayoutInflater
import app.binding.ProductItemBinding
import app.dashboard.TrackingCallback
import app.repository.PanelService
import result.ApiResult
import extensions.hide
import extensions.setVisible
import extensions.show
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import errors.mapping.showApiError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SmartplugItem(
	context: Context,
	plug: Smartplug,
) : BaseSwitchItem(context) {
	internal lateinit var binding: ProductItemBinding
	private val plugId: String = plug.id ?: ""

	@Inject
	lateinit var trackingUtil: TrackingCallback

	@Inject
	lateinit var panelRepository: PanelService

	/**
	 * This scope runs on the main dispatcher, so work launched in it may touch the views.
	 */
	internal val scope = CoroutineScope(Dispatchers.Main)

	init {
		if (!isInEditMode) {
			setupView()
		}

		binding = ProductItemBinding.inflate(LayoutInflater.from(context), this)

		binding.label.text = plug.label
		binding.switchButton.setOnStateChangeListener(SmartplugStateListener(this))
	}

	override fun setLoading(loading: Boolean) {
		binding.switchButton.setVisible(!loading)
		binding.status.setVisible(!loading)
		binding.productLoader.setVisible(loading)
	}

	fun setStatus(result: List<Smartplug>) {
		binding.productLoader.hide()

		val smartplug = result.firstOrNull { it.id == plugId }
		val status = binding.status
		val switchButton = binding.switchButton
		// A plug that is present but neither on nor off shows as unreachable when it reports that.
		// Otherwise it shows as offline, the same as a plug that is missing.
		if (smartplug == null || (!smartplug.isOn && !smartplug.isOff)) {
			switchButton.hide()
			status.show()
			status.text =
				getString(if (smartplug != null && smartplug.isUnreachable) R.string.unreachable else R.string.offline_alert_title)
		} else {
			switchButton.show()
			switchButton.setState(smartplug.isOn)
			switchButton.contentDescription =
				if (smartplug.isOff) getString(R.string.talkback_turn_on_selected_device) else getString(R.string.talkback_turn_off_selected_device)
			status.show()
			status.text =
				getString(if (smartplug.isOff) R.string.turned_off else R.string.turned_on)
		}
	}

	suspend fun setPlugState(on: Boolean) {
		setLoading(true)

		if (!on) {
			// The second argument is the state before the request. A turnOff passes true, so
			// success shows "turned off" and failure puts the switch back on.
			applyResult(panelRepository.turnOff(plugId), true)
		} else {
			applyResult(panelRepository.turnOn(plugId), false)
		}
	}

	/**
	 * On success only the status text changes, and the switch stays where the user moved it. On
	 * failure the error is shown, and the switch, its talkback text and the status all return to
	 * the previous state.
	 */
	private fun applyResult(
		result: ApiResult<ApiError, Unit>,
		on: Boolean,
	) = when (result) {
		is ApiResult.Success -> {
			binding.productLoader.hide()

			val switchButton = binding.switchButton
			switchButton.show()

			val status = binding.status

			status.show()
			status.text = getString(if (on) R.string.turned_off else R.string.turned_on)
		}
		is ApiResult.Failure -> {
			binding.productLoader.hide()

			val switchButton = binding.switchButton
			switchButton.show()

			val status = binding.status

			val value: ApiError = result.value
			context.showApiError(value, translationService)
			switchButton.setState(on)
			switchButton.contentDescription =
				if (on) getString(R.string.talkback_turn_off_selected_device) else getString(R.string.talkback_turn_on_selected_device)
			status.show()
			status.text = getString(if (!on) R.string.turned_off else R.string.turned_on)
		}
	}
}
