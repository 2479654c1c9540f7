/*
 * Product row for one lock. It inflates the shared product layout, shows the lock's label and
 * passes switch moves to the listener as Lock or Unlock commands for this serial. setStatus finds
 * the lock by serial in a fresh list and shows it as locked or unlocked. If the lock is missing,
 * or is neither locked nor unlocked, it falls back to BaseStatusItem.setError.
 */
package ui.products

import android.content.Context
import android.view.LayoutInflater
import app.binding.ProductItemBinding
import extensions.hide
import extensions.setVisible
import extensions.show
import com.selvozo.models.Lock
import com.selvozo.models.commands.CodeCommand
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.panel.CommandClickHandler
import logging.AppLogger

class LockItemView(
	context: Context,
	lock: Lock,
	private val listener: CommandClickHandler,
) : BaseStatusItem(context) {
	internal lateinit var binding: ProductItemBinding
	private val serial: String = lock.serial ?: ""

	init {
		binding = ProductItemBinding.inflate(LayoutInflater.from(context), this)

		binding.label.text = lock.label

		binding.switchButton.setOnStateChangeListener(LockStateListener(this))
	}

	override fun setLoading(loading: Boolean) {
		val switchButton = binding.switchButton
		AppLogger.log("setLoading ${loading}")
		switchButton.setVisible(!loading)
		binding.status.setVisible(!loading)
		binding.productLoader.setVisible(loading)
	}

	fun setStatus(result: List<Lock>) {
		binding.productLoader.hide()

		val lock = result.firstOrNull { it.serial == serial }
		if (lock == null || (!lock.isLocked && !lock.isUnlocked)) {
			setError(binding)
		} else {
			val switchButton = binding.switchButton
			switchButton.show()
			// Switch on means locked, which agrees with onSwitchMoved sending Lock when the switch
			// is on.
			switchButton.setState(lock.isLocked)
			switchButton.contentDescription =
				if (lock.isLocked) getString(R.string.talkback_unlock_door) else getString(R.string.talkback_lock_door)
			binding.status.show()
			binding.status.text = getString(if (lock.isLocked) R.string.str_locked else R.string.unlocked)
		}
	}

	val slider: Slider get() = binding.switchButton

	/**
	 * The switch was moved: on asks for locking this lock, off for unlocking it.
	 */
	fun onSwitchMoved(on: Boolean) {
		listener(this, if (on) CodeCommand.Locking.Lock(serial) else CodeCommand.Locking.Unlock(serial))
	}
}
