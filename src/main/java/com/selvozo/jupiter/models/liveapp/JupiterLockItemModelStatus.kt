package com.selvozo.jupiter.models.liveapp

/**
 * Internal used status for display a lock item
 */
enum class JupiterLockItemModelStatus {
    /**
     * JupiterLockItemModel checks only LOADING; the other three behave alike there.
     */
    LOADING,
    FINISHED,
    CANCELLED,
    UNKNOWN
}
