package com.selvozo.models

/**
 * Capabilities the backend reports for a panel.
 */
enum class PanelCapability {
    CanModifyPanelWhileArmed,
    ScheduledArming,
    ScheduledEvdaVo,
    UseLegacyHomeScreen,
}
