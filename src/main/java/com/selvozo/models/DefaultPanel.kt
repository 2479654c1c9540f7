package com.selvozo.models

/** The panel of the list that the account has flagged as its default, if any. */
fun List<PanelListItem>.getDefaultPanel(): PanelListItem? = firstOrNull { it.isDefault }
