/*
 * Exposes the user's message list and loading state as LiveData for an inbox screen. refresh, run
 * once from init, fetches through the repository's messageService into messagesState; messages
 * combines that with readIdsState, and hasMessages, noMessages and hasError all derive from
 * messages.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selvozo.models.MessageMetaData
import result.ApiResult
import com.selvozo.models.error.ApiError
import messages.MessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CrowInboxViewModel(
  val repository: MessageRepository) : ViewModel() {

  // region Data

  val loading: MutableLiveData<Boolean> = MutableLiveData(false)

  /**
   * Read-only view of loading for observers.
   */
  val isLoading: LiveData<Boolean> = loading.map { it }

  private val messagesState = MutableStateFlow<ApiResult<ApiError, List<MessageMetaData>>>(ApiResult.Success(listOf()))

  /**
   * Assigning a set with a new id re-runs the combine below, so that message shows as read without
   * a new fetch.
   */
  val readIdsState = MutableStateFlow<Set<String>>(setOf())

  // Marks messages whose ids are in the read set as read
  val messages = messagesState
    .combine(readIdsState) { t, i ->
      when (t) {
        is ApiResult.Success -> {
          t.value.forEach {
            if (i.contains(it.id))
              it.isRead = true
          }
        }
        is ApiResult.Failure -> {
          val e = t.error
        }
      }
      return@combine t
    }.asLiveData()

  val hasMessages: LiveData<Boolean> = messages.map {
    it is ApiResult.Success && it.value.isNotEmpty()
  }

  /**
   * Until the first fetch finishes, messagesState holds an empty Success, so noMessages reads true
   * and hasMessages false; a Failure makes both false.
   */
  val noMessages: LiveData<Boolean> = messages.map {
    it is ApiResult.Success && it.value.isEmpty()
  }

  val hasError: LiveData<Boolean> = messages.map {
    it is ApiResult.Failure
  }

  // region Lifecycle

  init {
    refresh()
  }

  /** Loads the messages again (pull to refresh); the result replaces the current one. */
  fun refresh() {
    viewModelScope.launch {
      loading.value = true
      val t = repository.messageService.getUserMessages()
      messagesState.value = t
      loading.value = false
    }
  }
  // endregion
}
