/*
 * Shows the settings of the one lock passed in the intent under "extra_lock": its serial, its
 * label, an auto-lock toggle and a sound-level dropdown. The form is refilled in onResume each
 * time the screen comes to the front, and the screen closes at once if the extra is missing.
 * Whenever a started activity returns a result, the result is logged and this screen finishes. It
 * passes on its own result only when that code is 102.
 */
package com.selvozo.tc.ui.settings.locks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.inject.InjectableActivity
import app.photo.ui.ScreenClickListener
import com.selvozo.models.Lock
import com.selvozo.models.SoundLevel
import com.selvozo.models.VolumeLevel
import com.selvozo.tc.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.LockSettingsBinding
import logging.AppLogger
import app.repository.LocksRepository
import javax.inject.Inject

@AndroidEntryPoint
class LockSettingsActivity : InjectableActivity(R.string.lock_settings_title, 8) {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    @Inject lateinit var lockPresenter: LocksRepository

    /**
     * Built on first access with no locking, so the binding must only be touched from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { LockSettingsBinding.inflate(layoutInflater) }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult $resultCode")
        // Result code 102 is passed on to the caller
        if (resultCode == 102) {
            this.setResult(102)
        }
        // This runs for every result code, so coming back from any child activity closes this
        // screen too.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The button saves the form (ScreenClickListener kind 2); a saved lock closes the screen.
        binding.actionButton.setOnClickListener(ScreenClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()

        // The safe cast turns an extra of another type into null as well, and both cases close the
        // screen.
        val lock = intent.getParcelableExtra<Parcelable>("extra_lock") as? Lock
        if (lock == null) {
            finish()
            return
        }

        with(binding) {
            serialText.setText(lock.serial)
            labelText.setText(lock.label)
            // A null autoLockEnabled shows the toggle as off.
            autoLockToggle.setState(lock.autoLockEnabled == true)

            val soundLevels = arrayListOf(
                VolumeLevel(
                    SoundLevel.DISABLED,
                    translationService.resolveString(R.string.lb_disabled)
                ),
                VolumeLevel(SoundLevel.LOW, translationService.resolveString(R.string.fw_low)),
                VolumeLevel(SoundLevel.HIGH, translationService.resolveString(R.string.lb_high))
            )
            soundLevelDropDown.setItems(soundLevels)
            // A sound level that matches none of the three items, such as UNKNOWN or null, selects
            // a placeholder with an empty label that is not in the list.
            soundLevelDropDown.selectedItem = soundLevels.find { it.id == lock.soundLevel }
                ?: VolumeLevel(SoundLevel.UNKNOWN, "")
        }
    }
}
