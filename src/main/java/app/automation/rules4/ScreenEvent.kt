/*
 * Ten singleton events under a sealed class; data objects print their own names and compare by
 * identity, so each can be matched with when or ==.
 */
package app.automation.rules4

internal sealed class ScreenEvent {

    data object OverviewAlarm : ScreenEvent()
    data object OverviewEvdaVo : ScreenEvent()
    data object OverviewAlarmTime : ScreenEvent()
    data object OverviewEvdaVoTime : ScreenEvent()
    data object OverviewAlarmAction : ScreenEvent()
    data object OverviewEvdaVoAction : ScreenEvent()
    data object ActionSelection : ScreenEvent()
    data object ActionAlarm : ScreenEvent()
    data object ActionEvdaVo : ScreenEvent()
    data object TimeSelection : ScreenEvent()
}
