/*
 * Navigation events for the camera screen. None is the idle starting value, and each other event
 * carries the data its destination needs.
 */
package app.cameras

sealed interface CamerasEvent {
    data object None : CamerasEvent
    data class NavigateToSnapshot(val camerasItemModel: CamerasItemModel) : CamerasEvent
    data class ArmPanel(val panelId: String, val codeLength: Int, val cameraId: String, val roomName: String) : CamerasEvent
    data class CallSupport(val customerServiceNumber: String) : CamerasEvent
}
