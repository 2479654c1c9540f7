package com.selvozo.crow.home.products.doorswindows

/**
 * Reports that the screen showed its current error, so it is cleared.
 */
fun interface ErrorShownAction {
    operator fun invoke()
}
