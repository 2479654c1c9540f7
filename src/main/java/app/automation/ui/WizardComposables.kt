/*
 * Composable icon slots, such as the leading icon of the alarm system row. Each is built once at
 * top level, so every caller shares the same lambda instance. All of them pass a drawable to
 * Indicator, except hubIcon, which calls drawSeparator with null.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import app.automation.actionname.TimePickerComponents

val alarmSystemIcon: @Composable () -> Unit = {
    Indicator(R.drawable.ic_alarm_system)
}

val armIcon: @Composable () -> Unit = {
    Indicator(R.drawable.ic_arm)
}

val smartPlugIcon: @Composable () -> Unit = {
    Indicator(R.drawable.smart_plug_icon)
}

val sensorIcon: @Composable () -> Unit = {
    Indicator(R.drawable.sensor)
}

val cameraIcon: @Composable () -> Unit = {
    Indicator(R.drawable.ic_missed_alarms_dark)
}

val sirenIcon: @Composable () -> Unit = {
    Indicator(R.drawable.siren)
}

val hubIcon: @Composable () -> Unit = {
    TimePickerComponents.drawSeparator(null)
}
