/*
 * Defines a closed set of tracking events. Each singleton data object passes a fixed action string
 * to the sealed base, which wraps it as the only entry of params under the key "action". Every
 * event shares one name, so receivers tell events apart only by that param.
 */
package com.selvozo.trackingutils

sealed class HomeViewModel(action: String) : TrackingEvent {
    /**
     * Computed once per object, so each event's map never changes.
     */
    override val params: Map<String, TrackingEvent.EventParam.ParamString> =
        mapOf(
            Pair("action", TrackingEvent.EventParam.ParamString(value = action)),
        )
    override val name: String = "temperature_mini_app"

    data object OpenRoomDetail : HomeViewModel(action = "open_room_detail")
    data object OpenSettings : HomeViewModel(action = "open_settings")
    data object SensorRowCallSupportClicked : HomeViewModel(action = "sensor_row_call_support_clicked")

    /**
     * The floor and room pickers report opening, done with all selected, done with a partial
     * selection, and cancel as four distinct actions.
     */
    data object ShowFloorsOpen : HomeViewModel(action = "settings_show_floors_open")
    data object ShowAllFloorsSelectionDone : HomeViewModel(action = "settings_show_floors_all_done")
    data object ShowFloorsSelectionDone : HomeViewModel(action = "settings_show_floors_selection_done")
    data object ShowFloorsCancel : HomeViewModel(action = "settings_show_floors_cancel")

    data object ShowRoomsOpen : HomeViewModel(action = "settings_show_rooms_open")
    data object ShowAllRoomsSelectionDone : HomeViewModel(action = "settings_show_rooms_all_done")
    data object ShowRoomsSelectionDone : HomeViewModel(action = "settings_show_rooms_selection_done")
    data object ShowRoomsCancel : HomeViewModel(action = "settings_show_rooms_cancel")

    data object ShowPropertyAverageSelected : HomeViewModel(action = "settings_show_property_average_selected")

    data object ShowOnHomeScreenEnabled : HomeViewModel(action = "settings_show_on_home_screen_enabled")
    data object ShowOnHomeScreenDisabled : HomeViewModel(action = "settings_show_on_home_screen_disabled")
}
