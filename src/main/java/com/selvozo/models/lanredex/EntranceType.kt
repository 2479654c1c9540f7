package com.selvozo.models.lanredex

/**
 * The kind of an entrance sensor; doors and windows are watched by magnetic contacts.
 */
enum class EntranceType {
    UNKNOWN,
    MAGNET,
}
