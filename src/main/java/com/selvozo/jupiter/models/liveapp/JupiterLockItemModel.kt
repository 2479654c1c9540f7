package com.selvozo.jupiter.models.liveapp

/**
 * Describes a single smart lock that will be displayed within the lock cells
 */
data class JupiterLockItemModel(
    val serial: String,
    val label: String?,
    val lockStatus: JupiterLockStatus, // the current lock status of the device
    val statusLabel: String?,
    private val status: JupiterLockItemModelStatus,
    private val showSettingFooter: Boolean,
    val statusChanged: Boolean // indicates when the lockStatus has changed
) {
    /**
     * Enabled only when not loading and lockStatus is known; either condition alone disables the
     * item.
     */
    fun isEnabled() = status != JupiterLockItemModelStatus.LOADING && lockStatus != JupiterLockStatus.Unknown

    /**
     * Only LOADING counts; FINISHED, CANCELLED and UNKNOWN all report not loading.
     */
    fun isLoading() = status == JupiterLockItemModelStatus.LOADING

    /**
     * Both Unlocked and Unknown report not locked.
     */
    fun isLocked() = lockStatus == JupiterLockStatus.Locked
}
