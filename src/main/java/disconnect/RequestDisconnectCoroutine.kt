/*
 * Starts a disconnect by emitting a Request on the view model's refreshEvents.
 */
package disconnect

internal class RequestDisconnectCoroutine(private val viewModel: LoadingDialogViewModel) {

    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(LoadingState2.Request)
    }
}
