package com.selvozo.crow.home.products.locks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.locks.domain.model.toLock
import com.selvozo.crow.locks.domain.model.toLockItemModel
import com.selvozo.models.LockOrdering
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.ApiResult
import app.locks.ui.LocksUiState
import app.repository.PanelService
import app.repository.LocksRepository
import app.ui3.apiErrorMessageId
import androidx.compose.runtime.mutableStateOf
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.models.LockStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The locks screen: holds the locks shown and hands each lock or unlock attempt to the fragment
 * as a [LocksScreenEvent.LocksUiEvent], which asks for the panel code; the code dialog sends
 * the request.
 */
class LocksViewModel(
    val hasAdminRights: Boolean,
    val savedStateHandle: SavedStateHandle,
    val panelRepository: PanelService,
    val locksRepository: LocksRepository,
    /** The app's texts: each lock's state word (statusLabel) is read from them. */
    val translationService: app.resources.ResourceProvider,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(LocksUiState())
    val uiState: StateFlow<LocksUiState> = _uiState.asStateFlow()

    val eventChannel = Channel<LocksScreenEvent>(Channel.BUFFERED)

    /** Load failures, each shown once by the fragment. */
    private val errorChannel = Channel<ApiError>(Channel.BUFFERED)
    val errors: Flow<ApiError> = errorChannel.receiveAsFlow()

    /** The status refresh of the shown locks; the fragment stops it with its view. */
    val lockStatusPolling = LockStatusPolling(viewModelScope) { showLocks(panelRepository.setPanelStatus(true)) }

    /** Shows the locks of the current panel as last loaded. */
    fun launchLoad() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch { showLocks(panelRepository.setPanelStatus(false)) }
    }

    /** Loads the panel again, and with it the locks' statuses. */
    fun refreshLockStatuses() {
        _uiState.update { it.copy(isLoading = true) }
        lockStatusPolling.start()
    }

    /** Opens the locks settings with the locks in the order shown. */
    fun onSettingsClicked() {
        val locks = _uiState.value.locks.map { it.toLock() }
        eventChannel.trySend(LocksScreenEvent.OpenGeneralSettings(LockOrdering(locks), ArrayList(locks)))
    }

    /** Back from a lock's settings to the list, else out of the locks. */
    fun onAppBarBack() {
        if (selectedDoorLock.value != null) selectedDoorLock.value = null else eventChannel.trySend(LocksScreenEvent.NavigateBack)
    }

    /** The lock whose settings (name, automatic locking, sound level) show in place of the list. */
    val selectedDoorLock = mutableStateOf<LockItemModel?>(null)

    /** A lock name the save refused, shown once by the lock's settings. */
    val refreshRequests = MutableStateFlow<LockNameError?>(null)

    fun onLockClick(lockItem: LockItemModel) {
        selectedDoorLock.value = lockItem
    }

    fun onConfigErrorShown() = refreshRequests.update { null }

    fun onSuccess() = _uiState.update { it.copy(changesSaved = false) }

    /**
     * Saves [newItem]'s name, automatic locking and sound level with the SMS code (a new name over 40
     * characters is refused with [LockNameError.LockNameLength] and not sent); the lock shows
     * loading meanwhile, then the saved settings (and the list reloads), or [oldItem] again.
     */
    fun updateDoorLockSettings(oldItem: LockItemModel, newItem: LockItemModel, smsCode: String) {
        // A new name longer than the limit that the length message names (DoorLockSaveEffect) is refused unsent.
        if (newItem.label != oldItem.label && newItem.label.length > 40) {
            refreshRequests.value = LockNameError.LockNameLength
            return
        }
        selectedDoorLock.value = newItem.copy(status = LockItemModelStatus.LOADING)
        viewModelScope.launch {
            when (val result = locksRepository.saveLockSettings(newItem.toLock(), smsCode, true)) {
                is ApiResult.Success -> {
                    selectedDoorLock.value = newItem
                    _uiState.update { it.copy(changesSaved = true) }
                    showLocks(panelRepository.setPanelStatus(false))
                }
                is ApiResult.Failure -> {
                    selectedDoorLock.value = oldItem
                    if (newItem.label != oldItem.label) refreshRequests.value = LockNameError.ApiError(apiErrorMessageId(result.error))
                    else errorChannel.trySend(result.error)
                }
            }
        }
    }

    private fun showLocks(result: ApiResult<ApiError, Panel>) {
        when (result) {
            is ApiResult.Success -> _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    locks = result.value.locks.orEmpty().map {
                        it.toLockItemModel(null, translationService, hasAdminRights, false, panelRepository.dataSource.status.value)
                    },
                )
            }
            is ApiResult.Failure -> {
                _uiState.update { it.copy(isLoading = false) }
                errorChannel.trySend(result.error)
            }
        }
    }

    /** The object graph's assisted factory: the fragment passes the user's admin rights. */
    interface Factory {
        fun create(hasAdminRights: Boolean): LocksViewModel
    }

    sealed interface LockState {
        /** The user switched the lock with [serial] to [status] on the panel [panelId]. */
        data class LockingStarted(
            val panelId: String,
            val codeLength: Int,
            val serial: String,
            val status: LockStatus,
        ) : LockState
    }

    internal fun handleLockEvent(state: LockState) {
        when (state) {
            is LockState.LockingStarted -> {
                // The lock shows the requested status while the code is asked for and sent.
                _uiState.update { currentState ->
                    currentState.copy(
                        locks = currentState.locks.mapItemsBySerial(state.serial) { lockItem ->
                            lockItem.copy(
                                previousLockStatus = lockItem.lockStatus,
                                lockStatus = state.status,
                                status = LockItemModelStatus.LOADING,
                            )
                        },
                    )
                }
                val operation =
                    if (state.status == LockStatus.Locked) LockingOperation.Lock else LockingOperation.Unlock
                eventChannel.trySend(
                    LocksScreenEvent.LocksUiEvent(state.panelId, state.codeLength, state.serial, operation),
                )
            }
        }
    }

    /** The panel accepted the lock or unlock of [serial]. */
    fun onLockOperationCompleted(serial: String) {
        _uiState.update { currentState ->
            currentState.copy(
                locks = currentState.locks.mapItemsBySerial(serial) { lockItem ->
                    lockItem.copy(status = LockItemModelStatus.FINISHED)
                },
            )
        }
    }

    /** The attempt on [serial] ended without a change: the lock goes back to its status before. */
    fun cancelLocking(serial: String) {
        _uiState.update { currentState ->
            currentState.copy(
                locks = currentState.locks.mapItemsBySerial(serial) { lockItem ->
                    lockItem.copy(
                        lockStatus = lockItem.previousLockStatus ?: lockItem.lockStatus,
                        status = LockItemModelStatus.CANCELLED,
                    )
                },
            )
        }
    }
}

internal fun List<LockItemModel>.mapItemsBySerial(
    serial: String,
    transform: (LockItemModel) -> LockItemModel,
): List<LockItemModel> = map { if (it.serial == serial) transform(it) else it }
