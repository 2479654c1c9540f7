package app.ui.fullscreenimage

import android.graphics.Bitmap
import android.graphics.Matrix
import com.selvozo.crow.home.products.cameras.fullscreenimage.FullScreenImageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RotatedBitmapCollector(
    private val viewModel: FullScreenImageViewModel,
) {

    // Rotates the view model's source bitmap off the main thread; null while no bitmap is loaded.
    suspend fun collect(rotation: Float): Bitmap? = withContext(Dispatchers.Default) {
        viewModel.sourceBitmap?.let {
            val matrix = Matrix().apply { postRotate(rotation) }
            // Filtering is on so rotations off right angles come out smooth; the result then grows
            // to fit the rotated corners.
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
    }
}
