package com.selvozo.jupiter.component

/**
 * How an information message is marked: it picks the card's background colour and icon.
 */
enum class InformationType {
    NEUTRAL,
    INFO,
    IMPORTANT,
    WARNING,
    ERROR,
}
