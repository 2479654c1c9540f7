/*
 * Holds a shared no-op composable, SensorCard's default footer.
 */
package lanredex.sensorcard

import androidx.compose.runtime.Composable

object SensorCardComposables {
    val DefaultContent: @Composable () -> Unit = {}
}
