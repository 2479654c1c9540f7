/*
 * Holds the panel's current PanelStatus and replaces it on each change through copy with fresh
 * times. After the new status is stored, the change is passed to EventLog.
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import demo.DemoTimeUtils

object PanelStatusController {
    
    var panelStatus: PanelStatus

    init {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        // Time zone name and offset are set only here. The update methods' copy calls keep them,
        // and isOnline, unchanged.
        panelStatus = PanelStatus(
            isOnline = true,
            status = ArmStatus.ArmedTotal,
            annexStatus = ArmStatus.Unknown,
            statusTime = timestamps.localTime,
            statusTimeUtc = timestamps.utcTime,
            timeZoneName = DemoTimeUtils.zoneId.id,
            panelTimeZoneOffset = DemoTimeUtils.offsetMinutes
        )
    }
    
    /**
     * Changes status, leaves annexStatus as it was, and logs with a null message.
     */
    fun updateAlarmState(alarmState: ArmStatus) {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = panelStatus.copy(
            status = alarmState,
            statusTime = timestamps.localTime,
            statusTimeUtc = timestamps.utcTime
        )
        
        EventLog.logArmStatus(alarmState, null)
    }
    
    /**
     * Changes annexStatus only, leaving status untouched, and logs through logAnnexArmStatus.
     */
    fun updateArmStatus(newStatus: ArmStatus) {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = panelStatus.copy(
            annexStatus = newStatus,
            statusTime = timestamps.localTime,
            statusTimeUtc = timestamps.utcTime
        )
        
        EventLog.logAnnexArmStatus(newStatus)
    }
}
