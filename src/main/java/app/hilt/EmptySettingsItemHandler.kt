package app.hilt

import com.selvozo.crow.home.settings.SettingsOption

/**
 * Click handler that ignores every option; as an object it is one shared instance.
 */
object EmptySettingsItemHandler : (SettingsOption) -> Unit {
    override fun invoke(option: SettingsOption) {
    }

}
