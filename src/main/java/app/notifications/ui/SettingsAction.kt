/*
 * Actions emitted from notification settings, each carrying the id of its panel.
 */
package app.notifications.ui

sealed class SettingsAction(val panelId: String) {
    class SettingChanged(val setting: NotificationSetting, panelId: String) : SettingsAction(panelId)
    class MessageAction(panelId: String) : SettingsAction(panelId)
}
