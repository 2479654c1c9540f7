/*
 * Holds the state of one message screen. It starts with a placeholder message built from the title
 * key and template id, then replaces it with the result of the inbox service lookup. Every other
 * LiveData here is derived from that single state, so views see the placeholder, then either the
 * fetched message or null after a non-success result.
 */
package com.selvozo.crow.home.inbox.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.datetime.DateFormatter
import messages.MessageRepository as InboxService
import result.ApiResult
import app.session.RealTranslationService as TranslationRepository
import com.selvozo.models.Message
import com.selvozo.models.error.ApiError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class MessageViewModel @AssistedInject constructor(
    @Assisted("messageId") val messageId: String,
    @Assisted("templateTitleKey") templateTitleKey: String,
    @Assisted templateId: Int,
    val repository: TranslationRepository,
    val service: InboxService
) : ViewModel() {

    val dateFormatter = DateFormatter()
    private val isRefreshing = MutableLiveData(false)
    /**
     * Maps null to false so observers always get a plain Boolean.
     */
    val refreshing = isRefreshing.map { b: Boolean? -> b == true }

    private val messageState = MutableLiveData<ApiResult<ApiError, Message>>(
        ApiResult.Success(
            Message(
                subjectKey = templateTitleKey,
                templateId = templateId,
            )
        )
    )
    val message = messageState.map {
        when (it) {
            is ApiResult.Success -> it.value
            else -> null
        }
    }
    /**
     * True only when the state is a success whose message has loaded set to true.
     */
    val subject = messageState.map {
        (it as? ApiResult.Success)?.value?.loaded == true
    }

    val paragraphs = message.map { message1 ->
        message1?.body?.paragraphs
    }

    val attachments = message.map { message1 ->
        message1?.attachments
    }

    init {
        // Runs once, when the view model is created, and raises the refreshing flag while the
        // lookup is in progress.
        viewModelScope.launch {
            isRefreshing.value = true
            messageState.value = service.getMessage(messageId)
            isRefreshing.value = false
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("messageId") messageId: String,
            templateId: Int,
            @Assisted("templateTitleKey") templateTitleKey: String
        ): MessageViewModel
    }
}
