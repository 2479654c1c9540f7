package photo

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves a photo of the panel's camera into the phone's pictures. */
object PhotoSaver {

    /** Writes [bitmap] as a JPEG named [name]; [onSaved] learns whether it was written. */
    @JvmStatic
    fun save(context: Context, name: String, bitmap: Bitmap, onSaved: (Boolean) -> Unit) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
        onSaved(saved)
    }
}
