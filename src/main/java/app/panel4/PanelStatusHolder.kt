/*
 * Keeps the panel's PanelStatus as a single var that starts online and ArmedTotal. Two methods
 * replace it through copy with fresh times and then log the change to EventLog.
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import demo.DemoTimeUtils

object PanelStatusHolder {
    
    var panelStatus: PanelStatus

    init {
        // Local and UTC times both come from one currentTimeStamps result, and each later update
        // takes a new one.
        val timestamps = DemoTimeUtils.currentTimeStamps()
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
     * Sets annexStatus only; status stays as it was.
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
    
    /**
     * Sets status, not annexStatus, and passes message, which may be null, on to EventLog.
     */
    fun updateArmStatusWithMessage(newStatus: ArmStatus, message: String?) {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = panelStatus.copy(
            status = newStatus,
            statusTime = timestamps.localTime,
            statusTimeUtc = timestamps.utcTime
        )
        
        EventLog.logArmStatus(newStatus, message)
    }
}
