package app.dashboard

/**
 * Represents the categories of the dashboard, each identified by a string key.
 */
sealed class DashboardCategory(
        val name: String,
) {
    data object Temperature : DashboardCategory("temperature")

    data object Humidity : DashboardCategory("humidity")

    data object Locks : DashboardCategory("locks")

    data object Video : DashboardCategory("video")

    data object Photos : DashboardCategory("photos")

    /**
     * The key is "events", not the object name, so stored or sent keys must use "events".
     */
    data object History : DashboardCategory("events")

    data object Settings : DashboardCategory("settings")

    data object DoorsAndWindows : DashboardCategory("doorsAndWindows")

    /**
     * The key is camel-cased "evdaVo", unlike the object name.
     */
    data object Evdavo : DashboardCategory("evdaVo")

    data object People : DashboardCategory("people")

    data object AutomationRules : DashboardCategory("automationRules")
}
