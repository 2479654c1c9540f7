/*
 * A function object with no arguments that reports WiFi to its callback.
 */
package com.selvozo.crow.home.settings

public class WiFiClick(private val callback: (SettingsOptions) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(SettingsOptions.WiFi)
    }
}
