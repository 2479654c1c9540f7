package com.selvozo.tc.ui.home.settings

/** The pages the older settings home opens. */
enum class SettingsPage {
    ContactPersons,
    AppUsers,
    PanelSettings,
    SecurityQuestion,
    DalsaTro,
    LockWizardSettings,
    Smartplugs,
    Wifi,
    Notifications,
}
