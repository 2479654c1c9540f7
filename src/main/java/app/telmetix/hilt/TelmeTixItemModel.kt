package app.telmetix.hilt

import com.selvozo.models.PanelListItem

/**
 * View model item for the property switcher list.
 */
data class TelmeTixItemModel(
    val panel: PanelListItem,
    val isChecked: Boolean,
)
