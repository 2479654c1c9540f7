/*
 * A function object with no arguments that reports Property to its callback.
 */
package com.selvozo.crow.home.settings

class PropertyClick(private val callback: (SettingsOptions) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(SettingsOptions.Property)
    }
}
