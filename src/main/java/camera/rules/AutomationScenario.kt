package camera.rules

/**
 * One row of the camera rules list: its icon, title and subtitle strings, test tag, and whether
 * the row can be opened (the rows that are not only informational).
 */
data class AutomationScenario(
    val iconDrawable: Int?,
    val title: Int,
    val subtitle: Int,
    val testTag: String,
    val isHandle: Boolean,
)
