/*
 * An automation rule's action: what kind of thing it changes and into which state.
 */
package com.selvozo.data.automation.model

data class ActionDto(
    val type: ActionTypeDto,
    val stateChange: StateChangeDto,
)

enum class ActionTypeDto {
    ArmStateChange,
    SmartPlugStateChange,
    Unknown,
}

enum class StateChangeDto {
    DisarmToPartialArm,
    PartialToDisarm,
    On,
    Off,
    Unknown,
}
