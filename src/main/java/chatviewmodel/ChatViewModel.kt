package chatviewmodel

import androidx.lifecycle.ViewModel
import chat.tracking.ChatConfigData
import chat.tracking.TrackChatDataUseCase
import com.selvozo.chatbot.domain.interactor.ChatSessionInteractor
import com.selvozo.trackingutils.ChatInAppEvent.ChatInAppAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The chat page's settings (prepared from the panel and the user) and its tracking: the chat is
 * tracked as opened while the page shows, and the message feedback the chat reports.
 */
class ChatViewModel(
    private val chatSessionInteractor: ChatSessionInteractor,
    val trackUseCase: TrackChatDataUseCase,
) : ViewModel() {

    private val settings = MutableSharedFlow<ChatConfigData>(replay = 1)
    val chatSettings: SharedFlow<ChatConfigData> = settings

    suspend fun loadChatData() {
        settings.emit(chatSessionInteractor.prepareChatSettings())
    }

    suspend fun observeSettings() = trackUseCase.track(ChatInAppAction.OpenChat)

    suspend fun sendPositiveFeedback() = trackUseCase.track(ChatInAppAction.FeedbackPositive)

    suspend fun sendNegativeFeedback() = trackUseCase.track(ChatInAppAction.FeedbackNegative)
}
