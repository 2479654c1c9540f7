/*
 * Kinds of automation action: arming change, smart plug change, or Undefined.
 */
package com.selvozo.domain.automation.model

enum class ActionTypeModel {
    ArmStateChange,
    SmartPlugStateChange,
    Undefined
}
