/*
 * Lists switchable features, each with a human-readable description.
 */
package com.selvozo.flags

enum class FeatureFlags(val description: String){
    CONFIG_SCREEN_TABS_ICONS("Try me! This is an example for Config Screen tabs"),
    TEMPERATURE_ALERTS_DEMO("Temperature alerts in demo")
}
