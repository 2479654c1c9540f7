/*
 * A closed set of load outcomes; only GenericFailure carries data, an integer message id.
 */
package evdavo

sealed interface LoadState {
    data object PanelArmed : LoadState
    data object NoInternet : LoadState
    data class GenericFailure(val messageId: Int): LoadState
    data object FetchFailure : LoadState
}
