/*
 * A second event log with the same seed entries and description mapping as EventLog, but no user
 * argument, so every event it appends has an empty label. It keeps its own list, so events added
 * here don't appear in EventLog, and the reverse holds too.
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.Event
import demo.DemoTimeUtils
import demo2.DemoPeopleRed
import demo2.DemoPeopleYellow
import session.DemoSession
import state.SessionState

object EventLogCompat {
    var events =
        listOf(
            Event(description = "disarmed", user = "Ann", time = DemoTimeUtils.formatOffsetTime(1, 10, 19)),
            Event(description = "armed", user = "Ann", time = DemoTimeUtils.formatOffsetTime(2, 19, 36)),
            Event(description = "disarmed", user = "Ann", time = DemoTimeUtils.formatOffsetTime(2, 9, 46)),
            Event(description = "armed", user = "Ann", time = DemoTimeUtils.formatOffsetTime(3, 15, 22))
        )

    fun logAnnexArmStatus(newAnnexStatus: ArmStatus) {
        val description = when (newAnnexStatus) {
            ArmStatus.ArmedTotal -> "armedannex"
            ArmStatus.Disarmed -> "disarmedannex"
            else -> return
        }
        addEvent(description)
    }

    /**
     * Partial arming is logged here as well, whereas the annex method skips it.
     */
    fun logArmStatus(newStatus: ArmStatus) {
        val description = when (newStatus) {
            ArmStatus.ArmedTotal -> "armed"
            ArmStatus.ArmedPartial -> "partialarmed"
            ArmStatus.Disarmed -> "disarmed"

            else -> return
        }
        addEvent(description)
    }

    /**
     * Each call builds a new list with one more event, stamped with the current time, the session
     * person's first name and the device "App/Web".
     */
    fun addEvent(description: String) {
        val now = DemoTimeUtils.formatUtcNowMinus()
        events = events + Event(
            description = description,
            user = DemoSession.selectByType(SessionState.token, DemoPeopleYellow::getMe, DemoPeopleRed::getMe).firstName,
            device = "App/Web",
            label = "",
            time = now
        )
    }
}
