package com.selvozo.jupiter.component

/**
 * The fill of a card (see StyledCard): the default card colour, the disabled one, or the pressed
 * one that outlined cards take.
 */
enum class JupiterCardColorStyle {
    Default,
    Disabled,
    Outlined,
}
