package com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared

/**
 * The steps a connecting loader goes through, in order; each has its own title
 * (see loading.getTitleResId).
 */
enum class LoadingStep {
    ONE,
    TWO,
    THREE,
    FOUR,
}
