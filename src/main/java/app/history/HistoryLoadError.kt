/*
 * Closed set of singleton Throwable errors that the history paging source returns for failed
 * loads.
 */
package app.history

sealed class HistoryLoadError : Throwable() {
    object ConnectionError : HistoryLoadError()
    object TimeoutError : HistoryLoadError()
    object MissingKeyError : HistoryLoadError()
    object UnknownLoadError : HistoryLoadError()
}
