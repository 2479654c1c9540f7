/*
 * Holds the snapshot screen's state: a toast state flow, a one-shot event flow, and the camera's
 * bitmap, looked up once from the in-memory repository. The screen-facing methods only write to
 * these flows. The fragment consumes the events and reports back through setLoading, which also
 * clears the pending event.
 */
package com.selvozo.crow.home.products.cameras.displaysnapshot

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.snapshot.ToastState
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent.None
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import photo.InMemoryPhotoRepository

class SnapshotViewModel @AssistedInject constructor(
    @Assisted("cameraId") private val cameraId: String,
    @Assisted("label") val cameraName: String,
    @Assisted("zone") val deviceModel: String,
    @Assisted("timestamp") val snapshotTitle: String,
    imageRepository: InMemoryPhotoRepository
) : ViewModel() {
    /**
     * A private mutable flow, exposed read-only as uiState.
     */
    private val loadingState: MutableStateFlow<ToastState> = MutableStateFlow(ToastState(false, false))
    val uiState: StateFlow<ToastState> = loadingState
    /**
     * This flow is public and mutable so that the fragment can reset it to None after consuming an
     * event.
     */
    val eventState: MutableStateFlow<UiEvent> = MutableStateFlow(None)
    /**
     * The value is null when the repository has no entry for cameraId. Entries added later are
     * never seen.
     */
    val bitmap: Bitmap? = imageRepository.bitmaps[cameraId]

    fun setLoading(loading: Boolean) {
        loadingState.value = ToastState(true, loading)
        eventState.value = None
    }

    fun openFullscreen() {
        eventState.value = UiEvent.ShowFullscreen(cameraId)
    }

    fun downloadSnapshot() {
        eventState.value = UiEvent.DownloadImage
    }

    fun hideToast() {
        // Clears the first flag and keeps the second.
        loadingState.value = ToastState(false, loadingState.value.negative)
    }

    @AssistedFactory
    interface SnapshotViewModelCreator {
        /**
         * The assisted names tell apart the four String parameters, which all share one type.
         */
        fun create(
            @Assisted("cameraId") cameraId: String,
            @Assisted("label") cameraName: String,
            @Assisted("zone") deviceModel: String,
            @Assisted("timestamp") snapshotTitle: String,
        ) : SnapshotViewModel
    }
}
