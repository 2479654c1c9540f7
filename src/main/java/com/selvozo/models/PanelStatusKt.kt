/*
 * Reports true only for the total and partial armed statuses.
 */
package com.selvozo.models

fun PanelStatus.isArmedOrPartiallyArmed(): Boolean {
  return when (this.status) {
    ArmStatus.ArmedTotal, ArmStatus.ArmedPartial -> true
    else -> false
  }
}
