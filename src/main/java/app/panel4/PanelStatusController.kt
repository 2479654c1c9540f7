package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import demo.DemoTimeUtils

/**
 * Starts with the same initial status as PanelStatusHolder but keeps its own separate copy.
 */
object PanelStatusController {
    
    var panelStatus: PanelStatus

    init {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = PanelStatus(
            online = true,
            armStatus = ArmStatus.ArmedTotal,
            annexArmStatus = ArmStatus.Unknown,
            localTime = timestamps.localTime,
            utcTime = timestamps.utcTime,
            timeZone = DemoTimeUtils.zoneId.id,
            timeZoneOffset = DemoTimeUtils.offsetMinutes
        )
    }
    
    /**
     * Sets the main armStatus and logs it with a null message.
     */
    fun updateAlarmState(alarmState: ArmStatus) {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = panelStatus.copy(
            armStatus = alarmState,
            localTime = timestamps.localTime,
            utcTime = timestamps.utcTime
        )
        
        EventLog.logArmStatus(alarmState, null)
    }
    
    /**
     * Sets only the annex status. The main armStatus and the log entry for it are left untouched.
     */
    fun updateArmStatus(newStatus: ArmStatus) {
        val timestamps = DemoTimeUtils.currentTimeStamps()
        panelStatus = panelStatus.copy(
            annexArmStatus = newStatus,
            localTime = timestamps.localTime,
            utcTime = timestamps.utcTime
        )
        
        EventLog.logAnnexArmStatus(newStatus)
    }
}
