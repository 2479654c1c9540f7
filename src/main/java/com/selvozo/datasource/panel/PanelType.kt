package com.selvozo.datasource.panel

/**
 * The kind of a panel: TC, or SAS for the others; the cache keeps it to fall back on when a
 * panel cannot be loaded.
 */
enum class PanelType {
    TC,
    SAS
}
