package com.selvozo.tc.ui

import android.os.Bundle
import android.widget.Switch
import app.inject.BackportSettingsBase
import com.selvozo.crow.R

/**
 * Switches the older screens' backport style (the tinted back arrow and colours they read from
 * backportInterface) on or off.
 */
class BackportSettingsActivity : BackportSettingsBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.backport_settings_activity)
        requireViewById<Switch>(R.id.backport_switch).apply {
            isChecked = backportInterface.isBackportEnabled
            setOnCheckedChangeListener { _, checked -> backportInterface.isBackportEnabled = checked }
        }
    }
}
