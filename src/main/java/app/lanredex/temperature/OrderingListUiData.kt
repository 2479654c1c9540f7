/*
 * Holds a floor count and a room count, each with its description text.
 */
package app.lanredex.temperature

data class OrderingListUiData(
    val floorCount: Int,
    val floorDescription: String,
    val roomCount: Int,
    val roomDescription: String,
)
