package com.selvozo.models

/**
 * The panel the user flagged as default, or null when none is.
 */
fun List<PanelListItem>.getDefaultPanel(): PanelListItem? = firstOrNull { it.isDefault }
