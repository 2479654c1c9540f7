/*
 * Keeps an in-memory list of security events that starts with four sample entries and grows
 * whenever arm, annex or lock status changes. Each log method maps a status to a description
 * string and returns without logging for any status it doesn't map. Every log method ends in
 * addEvent, which stamps the event with the current time, the first name of the person DemoSession
 * picks for the session token, and the device "App/Web".
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.Event
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils
import demo2.DemoPeopleRed
import demo2.DemoPeopleYellow
import session.DemoSession
import state.SessionState

object EventLog {
    /**
     * Each append replaces this list with a new one rather than changing it, so a reader holding
     * the old list keeps an unchanged snapshot.
     */
    var events =
        listOf(
            Event(
                description = "disarmed",
                user = "Ann",
                time = DemoTimeUtils.formatOffsetTime(1, 10, 19)
            ),
            Event(
                description = "armed",
                user = "Ann",
                time = DemoTimeUtils.formatOffsetTime(2, 19, 36)
            ),
            Event(
                description = "disarmed",
                user = "Ann",
                time = DemoTimeUtils.formatOffsetTime(2, 9, 46)
            ),
            Event(
                description = "armed",
                user = "Ann",
                time = DemoTimeUtils.formatOffsetTime(3, 15, 22)
            ),
        )


    /**
     * Only total arming and disarming are logged for the annex, and the event gets an empty label.
     */
    fun logAnnexArmStatus(newAnnexStatus: ArmStatus) {
        val description = when (newAnnexStatus) {
            ArmStatus.ArmedTotal -> "armedannex"
            ArmStatus.Disarmed -> "disarmedannex"
            else -> return
        }
        addEvent(description)
    }

    fun logArmStatus(
        newStatus: ArmStatus,
        user: String?
    ) {
        val description = when (newStatus) {
            ArmStatus.ArmedTotal -> "armed"
            ArmStatus.ArmedPartial -> "partialarmed"
            ArmStatus.Disarmed -> "disarmed"

            else -> return
        }
        addEvent(description, user)
    }

    /**
     * The user argument is stored as the label, not as the user. The event's user is always the
     * session person's first name, and a null user becomes an empty label.
     */
    fun addEvent(
        description: String,
        user: String? = null,
    ) {
        val now = DemoTimeUtils.formatUtcNowMinus()
        events = events + Event(
            description = description,
            user = DemoSession.selectByType(SessionState.token, DemoPeopleYellow::getMe, DemoPeopleRed::getMe)
                .firstName,
            device = "App/Web",
            label = user ?: "",
            time = now
        )
    }

    /**
     * Only Locked and Unlocked produce an event; any other lock status returns without logging.
     */
    fun logLockStatus(
        user: String?,
        status: LockStatus
    ) {
        val description = when (status) {
            LockStatus.Locked -> "lock"
            LockStatus.Unlocked -> "unlock"
            else -> return
        }
        addEvent(description, user)
    }
}
