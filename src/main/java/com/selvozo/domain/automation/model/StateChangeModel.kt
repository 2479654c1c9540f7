/*
 * Target states: the two arming transitions, plug On or Off, or Undefined.
 */
package com.selvozo.domain.automation.model

enum class StateChangeModel {
    DisarmToPartialArm,
    PartialArmToDisarm,
    On,
    Off,
    Undefined
}
