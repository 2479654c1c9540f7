/*
 * Converts between the Lock data object and LockItemModel, and builds the lock's status line.
 * toLockItemModel fills null Lock fields with defaults and picks a localized label. toLock maps
 * the model back. getStatusText appends the formatted change time to that label.
 */
@file:JvmName("LockItemModelKt")

package com.selvozo.crow.locks.domain.model

import com.selvozo.crow.R
import com.selvozo.models.Lock
import com.selvozo.models.LockStatus
import java.util.Locale
import app.datetime.PanelTime
import app.datetime.PanelStatus2

internal fun Lock.toLockItemModel(
    statusOverride: LockItemModelStatus?,
    translationService: app.resources.ResourceProvider?,
    hasAdminRights: Boolean,
    statusChanged: Boolean,
    timeZone: PanelStatus2?
): LockItemModel {
    // Only Locked and Unlocked have their own label; every other status shares the unknown label.
    val labelResourceId = when (lockStatus) {
        LockStatus.Locked -> R.string.locks_status_locked
        LockStatus.Unlocked -> R.string.selector_status_unlocked
        else -> R.string.lock_status_unknown
    }
    // A missing serial gets placeholder text and, unless statusOverride is given, the UNKNOWN
    // status. A non-numeric id becomes null, and a null translationService leaves statusLabel
    // null.
    return LockItemModel(
        serial = serial ?: "serial unavailable",
        id = id?.toIntOrNull(),
        label = label ?: "",
        lockStatus = lockStatus,
        statusLabel = translationService?.getString(labelResourceId),
        status = statusOverride ?: if (serial == null) LockItemModelStatus.UNKNOWN else LockItemModelStatus.FINISHED,
        soundLevel = soundLevel ?: com.selvozo.models.SoundLevel.UNKNOWN,
        autolockEnabled = autoLockEnabled == true,
        hasAdminRights = hasAdminRights,
        changedTimestamp = time,
        statusChanged = statusChanged, timeZone = timeZone,
    )
}

/**
 * lockStatus, status, rights and time zone are not passed back to Lock.
 */
internal fun LockItemModel.toLock() =
    Lock(label = label, id = id?.toString(), serial = serial, soundLevel = soundLevel, autoLockEnabled = autolockEnabled, time = changedTimestamp)

internal fun LockItemModel.getStatusText(
    translationService: app.resources.ResourceProvider,
    currentLocale: Locale
): String? {
    val statusText = statusLabel.orEmpty()

    val statusTime = changedTimestamp?.let {
        PanelTime.PanelTimeFactory.parse(
            it,
            panelTimeZone
        )
    }
    val time = statusTime?.formatClock()
    // A change made today or yesterday shows only the clock in its own template, and older ones
    // add the short day and month for currentLocale.
    val clockTime = when {
        statusTime == null -> null
        statusTime.isToday() -> translationService.formatString(time, resId = R.string.alarm_list_status_clock_today)
        statusTime.isYesterday() -> translationService.formatString(time, resId = R.string.alarm_list_status_clock_yesterday)
        else -> translationService.formatString(statusTime.formatDayMonthShort(currentLocale), time, resId = R.string.alarm_list_status_clock)
    }
    // The time is left off when there is no timestamp or the status is Unknown, so only a known
    // status with a time yields "label, time".
    return if (clockTime == null || isStatusUnknown) statusText
    else "$statusText, $clockTime"
}
