/*
 * Represents a fetch as loaded items, in progress, or failed; only Result carries data.
 */
package com.selvozo.jupiter.models.liveapp

sealed class JupiterLiveAppState<T> {
    data class Result<T>(val data: List<T>): JupiterLiveAppState<T>()
    class Loading<T>: JupiterLiveAppState<T>()
    class Error<T>: JupiterLiveAppState<T>()
}
