/*
 * Adapts the assisted MessageViewModel.Factory to ViewModelProvider.Factory, holding the arguments
 * until the provider asks for an instance.
 */
package com.selvozo.crow.home.inbox.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MessageViewModelFactory(
    private val factory: MessageViewModel.Factory,
    private val messageId: String,
    private val threadId: String,
    private val position: Int,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // threadId is passed on as the title key and position as the template id.
        @Suppress("UNCHECKED_CAST")
        return factory.create(messageId, position, threadId) as T
    }
}
