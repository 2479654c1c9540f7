package com.selvozo.crow.home

/**
 * What the home tab shows: no system at all, or the installation state of the current panel.
 */
enum class HomeStatus {
    NO_SYSTEM,
    PLANNED,
    WORKING,
    CAN_ACTIVATE,
    ACTIVE,
}
