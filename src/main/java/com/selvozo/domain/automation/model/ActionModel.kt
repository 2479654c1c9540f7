/*
 * Pairs the kind of action with the state change it applies.
 */
package com.selvozo.domain.automation.model

data class ActionModel(
    val type: ActionTypeModel,
    val stateChange: StateChangeModel
)
