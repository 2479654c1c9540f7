package com.selvozo.crow.home.products.doorswindows

/**
 * Loads the doors and windows again, from the screen's retry and pull-to-refresh.
 */
fun interface DoorsAndWindowsRetryAction {
    operator fun invoke()
}
