/*
 * Event kinds fed into the view model's retry and refresh flows.
 */
package disconnect

sealed class LoadingState2 {
    data object Error : LoadingState2()
    data object Request : LoadingState2()
}
