/*
 * Asks PhotoService for a picture. On success with an image, it decodes the Base64 payload into a
 * Bitmap on Dispatchers.Default and caches it under the given key. The ApiResult from the API is
 * returned unchanged, and caching finishes before takePicture returns.
 */
package photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import result.ApiResult
import sector.api.PhotoService
import java.util.concurrent.ConcurrentHashMap

class InMemoryPhotoRepository(
    private val api: PhotoService
) {

    /**
     * The cache is keyed by the caller's key, so a later picture for the same key replaces the
     * earlier bitmap.
     */
    internal val bitmaps = ConcurrentHashMap<String, Bitmap>()
    /**
     * The flow starts with the live map itself as its value. Each later update publishes a copy.
     */
    private val _bitmaps = MutableStateFlow<Map<String, Bitmap>>(bitmaps)

    suspend fun takePicture(serialNumber: String, key: String) = api.takePicture(serialNumber, key)
        .also {
            when (it) {
                is ApiResult.Success -> {
                    val photo = it.value
                    // A success whose photo or image is null caches nothing.
                    photo?.image?.let { image ->
                        withContext(Dispatchers.Default) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // propagates out of takePicture.
                            val imageBytes = Base64.decode(image, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(
                                imageBytes,
                                0,
                                imageBytes.size
                            )
                            bitmaps[key] = bitmap!!
                            // Publish a snapshot so the state flow sees a new value
                            _bitmaps.value = bitmaps.toMap()
                        }
                    }
                }
                is ApiResult.Failure -> {}
            }
        }
}
