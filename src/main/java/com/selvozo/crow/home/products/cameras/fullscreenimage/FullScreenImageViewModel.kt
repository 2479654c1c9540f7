package com.selvozo.crow.home.products.cameras.fullscreenimage

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import photo.InMemoryPhotoRepository

/**
 * A camera picture shown full screen: the bitmap that the photo repository keeps under
 * [previewUrl], read once at construction (null when the repository has none).
 */
class FullScreenImageViewModel @AssistedInject constructor(
    @Assisted val previewUrl: String,
    imageRepository: InMemoryPhotoRepository,
) : ViewModel() {

    val sourceBitmap: Bitmap? = imageRepository.bitmaps[previewUrl]

    @AssistedFactory
    interface Factory {
        fun create(previewUrl: String): FullScreenImageViewModel
    }
}
