package app.cameras

/**
 * Camera item view to provide the necessary data to our UI fragment.
 */
data class CamerasItemModel(
    val id: String,
    val label: String?,
    val roomName: String
)
