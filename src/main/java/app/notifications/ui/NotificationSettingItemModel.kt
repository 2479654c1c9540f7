package app.notifications.ui

/**
 * Row state for one setting; isChecked and isLoading vary independently.
 */
data class NotificationSettingItemModel(
    val setting: NotificationSetting,
    val isChecked: Boolean,
    val isLoading: Boolean
) {
    init {
        // Reads the event type's description text when the model is created.
        setting.eventType.descriptionText
    }
}
