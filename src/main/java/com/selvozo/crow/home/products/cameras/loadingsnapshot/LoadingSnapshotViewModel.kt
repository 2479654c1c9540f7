package com.selvozo.crow.home.products.cameras.loadingsnapshot

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.error.ApiError
import domain.core.TakePictureUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The wait while a camera takes a snapshot: asks for the picture of the camera in the saved state
 * ("photoCameraId") and, meanwhile, steps through the progress texts until the picture arrives or
 * the request fails.
 */
class LoadingSnapshotViewModel(
    val savedStateHandle: SavedStateHandle,
    val takePictureUseCase: TakePictureUseCase,
) : ViewModel() {

    /** How far the wait has come; Step2 to Step10 each have a text of their own. */
    enum class SnapshotProgress { None, Step1, Step2, Step3, Step4, Step5, Step6, Step7, Step8, Step9, Step10 }

    internal val _uiState = MutableStateFlow(LoadingSnapshotUiState(progress = SnapshotProgress.None, apiError = null))
    val uiState: StateFlow<LoadingSnapshotUiState> = _uiState

    internal val _actions = MutableStateFlow<LoadingSnapshotAction>(LoadingSnapshotAction.None)
    val actions: StateFlow<LoadingSnapshotAction> = _actions

    /** The key the taken photo is kept under in the photo repository, once it has arrived. */
    var photo: String? = null

    var isLoading: Boolean = true

    var apiError: ApiError? = null

    /**
     * One step every [STEP_MILLIS]; after the last step it repeats the last one, so an error that
     * comes late still reaches the screen with the next value.
     */
    val progressFlow: Flow<SnapshotProgress>? = flow {
        for (step in SnapshotProgress.entries.drop(1)) {
            emit(step)
            delay(STEP_MILLIS)
        }
        while (true) {
            emit(SnapshotProgress.Step10)
            delay(STEP_MILLIS)
        }
    }

    init {
        viewModelScope.launch { fetchPicture() }
        viewModelScope.launch { emitProgress() }
    }

    private companion object {
        const val STEP_MILLIS = 3_000L
    }
}
