/*
 * A smart plug where only id is required; otherwise an unselected indoor plug with an empty label.
 */
package com.selvozo.domain.automation.model

data class SmartPlugModel(
    val id: String,
    val label: String = "",
    val type: SmartPlugTypeModel = SmartPlugTypeModel.INDOOR,
    val isSelected: Boolean = false
)
