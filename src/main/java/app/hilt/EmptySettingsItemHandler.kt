/*
 * A settings-option handler that ignores every option, used by the settings preview.
 */
package app.hilt

import com.selvozo.crow.home.settings.SettingsOptions

object EmptySettingsItemHandler : (SettingsOptions) -> Unit {
    override fun invoke(option: SettingsOptions) {
    }

}
