/*
 * Holds the push and e-mail setting rows along with a flag that marks the whole page as
 * refreshing.
 */
package app.notifications.ui

data class NotificationSettingsModel(
    val push: List<NotificationSettingItemModel>,
    val email: List<NotificationSettingItemModel>,
    val isRefreshing: Boolean,
) {
    companion object {
        /**
         * The starting value has no rows and is refreshing, so both lists show placeholders until
         * data arrives.
         */
        val EMPTY = NotificationSettingsModel(emptyList(), emptyList(), isRefreshing = true)
    }

    init {
        val isLoading = (push + email)
            .any { it.isLoading }
    }

}
