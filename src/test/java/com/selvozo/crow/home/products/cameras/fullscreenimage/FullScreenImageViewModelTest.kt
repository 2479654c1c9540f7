/*
 * A fake camera service serves a 4×2 bitmap as Base64-encoded PNG. The test checks that the
 * full-screen view model has no source bitmap before a picture is taken and decodes it at full
 * width afterwards. It also checks that a 90-degree turn swaps width and height.
 */
package com.selvozo.crow.home.products.cameras.fullscreenimage

import android.graphics.Bitmap
import android.util.Base64
import app.ui.fullscreenimage.RotatedBitmapCollector
import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import photo.InMemoryPhotoRepository
import result.ApiResult
import sector.api.PhotoService

/** The full-screen snapshot shows the picture the camera took, and turns it a quarter at a time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullScreenImageViewModelTest {

    @Test fun takenPictureOpensFullScreenAndRotates() = runBlocking {
        // The picture is 4 wide and 2 high, so a quarter turn shows as a 2 by 4 result.
        val picture = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val camera = object : PhotoService {
            override suspend fun takePicture(panelId: String, cameraId: String): ApiResult<ApiError, PhotographDto?> =
                ApiResult.Success(PhotographDto(Base64.encodeToString(png, Base64.DEFAULT), "Hall"))
        }
        val photos = InMemoryPhotoRepository(camera)
        // Nothing has been taken for cam1 yet, so the repository gives this view model no bitmap.
        assertNull(FullScreenImageViewModel("cam1", photos).sourceBitmap)

        // The fake ignores the panel id, so only the camera id ties this picture to the view
        // model.
        photos.takePicture("01000101", "cam1")
        val viewModel = FullScreenImageViewModel("cam1", photos)
        assertEquals(4, viewModel.sourceBitmap!!.width)

        val turned = RotatedBitmapCollector(viewModel).collect(90f)!!
        // At 90 degrees the width of 4 and the height of 2 trade places.
        assertEquals(2, turned.width)
        assertEquals(4, turned.height)
    }
}
