package com.selvozo.models.lanredex

/**
 * Where a contact or sensor is mounted. Door and window get their own labels and icons; anything
 * else is UNKNOWN.
 */
enum class MountType {
    UNKNOWN,
    DOOR,
    WINDOW,
}
