/*
 * One-shot events for the chime screen: show an error or play a sound.
 */
package com.selvozo.crow.home.products.doorswindows.chime

sealed interface ChimeEffect {
    data class ShowError(val errorMessageId: Int) : ChimeEffect
    data class PlayChime(val soundKey: String) : ChimeEffect
}
