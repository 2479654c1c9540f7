package com.selvozo.performance

/**
 * A traced performance event; value is the trace's name.
 */
enum class Event(val value: String) {
    START_TIME_UNTIL_READY("start_time_until_ready")
}
