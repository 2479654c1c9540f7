/*
 * Fakes a camera snapshot. After a 10-second wait, it finds the requested camera among the site's
 * device items, which selectByType takes from one of two registries. It returns that camera's
 * place icon as a Base64 JPEG string. An unknown device id produces a 404 HttpError carrying the
 * cannot_take_picture message and an empty url.
 */
package app.demo.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.res.ResourcesCompat
import sector.api.PhotoService
import com.selvozo.crow.R
import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import java.io.ByteArrayOutputStream

internal class DemoTakePictureService(
    private val context: Context,
) : PhotoService {

    override suspend fun takePicture(siteId: String, deviceId: String): ApiResult<ApiError, PhotographDto> {
        // The wait comes before the lookup, so an unknown device also fails only after 10 seconds.
        delay(10000L)

        val allCameras = selectByType(
            siteId,
            house = DeviceRegistry::getDeviceItems,
            summerCabin = FloorRegistry::getDeviceItems
        )
        // Takes the first item whose photoCamera id equals deviceId; later matches are ignored.
        val camera = allCameras.firstOrNull { it.photoCamera.id == deviceId }

        return if (camera != null) {
            // The picture is the camera's placeIconResId drawable, not a real capture.
            val imageString = context.getBitmap(camera.placeIconResId).toBase64String()

            Success(value = PhotographDto(imageString, "Demo"))
        } else {
            Failure(
                ApiError.HttpError(
                    code = 404,
                    messageId = R.string.cannot_take_picture,
                    url = ""
                )
            )
        }
    }

    /**
     * Get bitmap from the given resource id
     */
    private fun Context.getBitmap(resource: Int): Bitmap {
        // The resource must resolve to a BitmapDrawable; the cast below throws for a null result
        // or any other drawable type.
        val drawable: Drawable? = ResourcesCompat.getDrawable(this.resources, resource, null)

        return (drawable as BitmapDrawable).bitmap
    }

    private fun Bitmap.toBase64String(): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 is the top of JPEG's 0-100 scale.
        this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        // Flag 0 is Base64.DEFAULT, which wraps the output into lines of 76 characters.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
    }
}
