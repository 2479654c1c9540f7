package app.crow.message

import sector.api.MessageService
import com.selvozo.crow.home.inbox.message.MessageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the message for the view model's message id and publishes it, flagging the refresh state meanwhile.
 */
class FetchMessageCoroutine(
    @JvmField val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If getUserMessage throws, the reset to false below is not reached.
        viewModel.isRefreshing.l(true)
        viewModel.resultLiveData.l(
            (viewModel.repository.service as MessageService).getUserMessage(viewModel.messageId)
        )
        viewModel.isRefreshing.l(false)
    }
}
