package com.selvozo.jupiter.component

/**
 * What a tag tells: its colours follow from it (see JupiterTagContent).
 */
enum class JupiterTagType {
    NEUTRAL,
    NEUTRAL_SECONDARY,
    NEUTRAL_TERTIARY,
    INFORMATIVE,
    SUCCESS,
    WARNING,
    ERROR,
}
