package com.selvozo.models

/**
 * A request to lock or unlock the door lock with this serial.
 */
sealed class LockingEvent {
    abstract val serial: String

    data class Lock(override val serial: String) : LockingEvent()

    data class Unlock(override val serial: String) : LockingEvent()
}
