/*
 * Closed set of list events, holding only the open-settings event.
 */
package evdavo

sealed interface SmartplugListEvent {
    data object OpenSettings : SmartplugListEvent
}
