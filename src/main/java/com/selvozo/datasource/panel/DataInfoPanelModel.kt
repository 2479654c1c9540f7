package com.selvozo.datasource.panel

/**
 * The panel remembered between launches: its id and its kind.
 */
data class DataInfoPanelModel(
    val panelId: String,
    val panelType: PanelType
)
