/*
 * Each action is a data object, so every use is the same singleton. Its event name comes from the
 * constructor argument, and all of them share the null parameters defined here.
 */
package com.selvozo.trackingutils

/**
 * The climate screens' tracked actions (settings, ordering sheets, room details); each goes out
 * under its own name without parameters.
 */
sealed class TrackingAction(override val name: String) : TrackingEvent {
    /**
     * A getter that returns null on every read, so no action ever carries parameters. Actions
     * differ only by name.
     */
    override val params: Map<String, TrackingEvent.EventParam>? get() = null

    /**
     * Every name starts with temperature_. A new action needs its own unique string here.
     */
    data object OpenSettings : TrackingAction("temperature_open_settings")
    data object OpenRoomDetail : TrackingAction("temperature_open_room_detail")
    data object ShowPropertyAverageSelected : TrackingAction("temperature_show_property_average_selected")
    data object ShowOnHomeScreenEnabled : TrackingAction("temperature_show_on_home_screen_enabled")
    data object ShowOnHomeScreenDisabled : TrackingAction("temperature_show_on_home_screen_disabled")
    /**
     * Rooms and floors each get matching open, cancel, selection-done and all-selection-done
     * names, one per way the sheet is used.
     */
    data object ShowRoomsOpen : TrackingAction("temperature_show_rooms_open")
    data object ShowFloorsOpen : TrackingAction("temperature_show_floors_open")
    data object ShowRoomsCancel : TrackingAction("temperature_show_rooms_cancel")
    data object ShowFloorsCancel : TrackingAction("temperature_show_floors_cancel")
    data object ShowRoomsSelectionDone : TrackingAction("temperature_show_rooms_selection_done")
    data object ShowFloorsSelectionDone : TrackingAction("temperature_show_floors_selection_done")
    data object ShowAllRoomsSelectionDone : TrackingAction("temperature_show_all_rooms_selection_done")
    data object ShowAllFloorsSelectionDone : TrackingAction("temperature_show_all_floors_selection_done")
    /**
     * The last action, and the only one tied to a sensor row.
     */
    data object SensorRowCallSupportClicked : TrackingAction("temperature_sensor_row_call_support_clicked")
}
