package com.selvozo.crow.home.products.locks

/**
 * Whether a lock attempt locks or unlocks the door lock.
 */
enum class LockingOperation {
    Lock,
    Unlock,
}
