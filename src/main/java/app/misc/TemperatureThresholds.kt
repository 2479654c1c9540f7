package app.misc

import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * Whether [temperature] breaks one of [alert]'s bounds (exclusive: with thresholdHigh 25, "25" is
 * within and "26" out). A null or "null" reading counts as within, a missing bound is not checked,
 * and a reading that is not a number throws NumberFormatException.
 */
fun isOutOfThreshold(alert: TemperatureAlert, temperature: String?): Boolean {
    if (temperature == null || temperature == "null") return false
    val high = alert.thresholdHigh
    val low = alert.thresholdLow
    return high != null && temperature.toDouble() > high || low != null && temperature.toDouble() < low
}
