/*
 * Shows a PDF file page by page in a scrolling column. The file at path is opened read only and
 * wrapped in a PdfRenderer. Each page is rendered into a bitmap as wide as the screen when its
 * list item composes, then shown with a divider below it. The renderer and the descriptor are both
 * closed on dispose.
 */
package app.account.invoice

import app.theme2.ContentSlot
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File

@Composable
internal fun PdfViewer(modifier: Modifier = Modifier, path: String) {
    ContentSlot {
        Box(modifier = modifier) {
            val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
            // Keyed on path, so a new path opens a new descriptor and, through the keys below, a
            // new renderer and effect.
            val data = remember(path) { ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY) }
            val renderer = remember(data) { PdfRenderer(data) }
            DisposableEffect(renderer) {
                onDispose {
                    renderer.close()
                    data.close()
                }
            }

            LazyColumn {
                items(renderer.pageCount) {
                    val page = renderer.openPage(it)
                    val width = screenWidth
                    // Pages are scaled to the screen width, keeping their aspect ratio
                    val height = (width.toFloat() / page.width * page.height).toInt()
                    // For a 1080 px screen and a 612 by 792 page, height is 1080 / 612 * 792 ≈
                    // 1397.6, truncated to 1397.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                    // PdfRenderer allows only one open page at a time, so the page is closed
                    // before the next item opens its own.
                    page.close()
                    InvoiceBlocks.showBitmap(bitmap, Modifier)
                    HorizontalDivider(thickness = 8.dp, color = colors.background.primary)
                }
            }
        }
    }
}
