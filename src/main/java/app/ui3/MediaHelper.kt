/*
 * Small Android helpers that open a PDF or URL in another app, show a long toast, and save a
 * bitmap as a PNG image. The image is written either as a scanned file in app media storage or as
 * a MediaStore entry, depending on the API level. Each save reports its outcome through a
 * callback.
 */
package app.ui3

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import app.resources.ResourceProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaHelper {
  fun openPdf(context: Context, path: String, resourceProvider: ResourceProvider, onError: (String) -> Unit) {
    // The authority must match a FileProvider declared for this package, or getUriForFile throws.
    val authority = "${context.applicationInfo.packageName}.fileprovider"
    val file = File(path)
    FileProvider.getUriForFile(context, authority, file).also { uri: Uri ->
      val i = Intent(Intent.ACTION_VIEW, uri).apply {
        setDataAndType(uri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI. NO_HISTORY keeps the viewer
        // off the back stack once the user leaves it.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
      }

      val chooser = Intent.createChooser(i, "Open PDF")
      // When no app can show PDFs, the chooser is not started and onError receives a resolved
      // message instead.
      if (chooser.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooser)
      } else {
        onError(resourceProvider.resolveString(2131952779))
      }
    }
  }

  fun openUrl(context: Context, termsUrl: String) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(termsUrl)
    context.startActivity(i)
  }

  fun showToast(context: Context, id: Int, resourceProvider: ResourceProvider) {
    Toast.makeText(
      context,
      resourceProvider.resolveString(id),
      Toast.LENGTH_LONG
    ).show()
  }

  fun saveBitmapToGallery(context: Context, createdDate: Date, bitmap: Bitmap, onCompleted: ((Boolean, String) -> Unit)) {

    var result = false
    // Locale.US keeps the digits ASCII whatever the device locale is. For example, the name
    // becomes PIC_ followed by the date, a dash and the time to the second.
    val sdf = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)
    val timeStamp = sdf.format(createdDate)
    val fileName = "PIC_" + timeStamp

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Before Q the file goes into the first available external media dir. If there is none,
      // nothing is written and result stays false.
      val downloadsDir = context.externalMediaDirs.firstOrNull { dir -> dir != null }
      downloadsDir?.let {

        val file = File(downloadsDir, "$fileName.png")
        // Deleting an existing file first lets two saves within the same second overwrite rather
        // than append.
        if (file.exists()) {
          file.delete()
        }

        FileOutputStream(file).use { out: FileOutputStream ->
          result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // Scanning makes the new file visible to gallery apps.
        MediaScannerConnection.scanFile(
          context,
          arrayOf(file.toString()), null,
          MediaScanLogger()
        )
      }

    } else {
      val values = ContentValues()
      values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")

      val resolver = context.contentResolver
      // From Q on, a MediaStore entry is created instead. A null URI leaves result false.
      val downloadsUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
      if (downloadsUri != null) {

        result = resolver.openOutputStream(downloadsUri)?.use { out ->
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } ?: false
        if (!result) {
          // A failed write would otherwise leave an empty image entry behind.
          resolver.delete(downloadsUri, null, null)
        }
      }
    }

    // Called on every path. The name passed back has no .png extension.
    onCompleted.invoke(result, fileName)
  }

}
