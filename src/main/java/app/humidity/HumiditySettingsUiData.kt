/*
 * Room and floor counts, with the descriptions shown under selected options.
 */
package app.humidity

data class HumiditySettingsUiData(
    val roomCount: Int,
    val roomDescription: String,
    val floorCount: Int,
    val floorDescription: String,
)
