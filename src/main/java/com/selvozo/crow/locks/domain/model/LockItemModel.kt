/*
 * Parcelable view model of one lock, holding its serial, label, lock status, sound level and load
 * state. Derived getters combine the load state and lock status into the flags the view reads.
 * Admin rights and the panel time zone are private and reach callers only through getters.
 */
package com.selvozo.crow.locks.domain.model

import android.os.Parcelable
import com.selvozo.models.LockStatus
import com.selvozo.models.SoundLevel
import kotlinx.parcelize.Parcelize
import app.datetime.PanelStatus2

@Parcelize
data class LockItemModel(val serial: String,
                         val id: Int? = null,
                         val label: String,
                         val lockStatus: LockStatus,
                         val previousLockStatus: LockStatus? = null,
                         val statusLabel: String? = null,
                         val status: LockItemModelStatus,
                         val soundLevel: SoundLevel,
                         val changedTimestamp: String? = null,
                         val autolockEnabled: Boolean,
                         private val hasAdminRights: Boolean,
                         private val timeZone: PanelStatus2? = null,
                         private val isArmed: Boolean? = null,
                         val statusChanged: Boolean = true) : Parcelable {

    // Falls back to the default zone when the panel did not report one
    val panelTimeZone: PanelStatus2
        get() = timeZone ?: PanelStatus2.Default

    /**
     * The settings footer is shown only for users with admin rights.
     */
    val showSettingsFooter get() = hasAdminRights
    /**
     * True when the lock status is Unknown or the model is still LOADING, so a Locked lock that is
     * reloading also counts.
     */
    val unknownOrLoadingStatus get() = isStatusUnknown || isLoading
    val isLoading get() = status == LockItemModelStatus.LOADING
    val isStatusUnknown get() = lockStatus == LockStatus.Unknown

}
