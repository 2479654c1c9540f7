/*
 * Smart plug types: INDOOR, which SmartPlugModel uses by default, or OUTDOOR.
 */
package com.selvozo.domain.automation.model

enum class SmartPlugTypeModel {
    INDOOR, OUTDOOR
}
