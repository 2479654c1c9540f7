/*
 * Renders two invoice building blocks: plain text, and an Android Bitmap shown as a pinch-zoomable
 * image. showBitmap converts the bitmap to a Compose image and draws it through a remembered
 * painter. It sizes the zoom state from the bitmap's intrinsic size and fits the image, centred,
 * over the theme's primary background.
 */
package app.account.invoice

import app.theme2.ContentSlot
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import app.theme2.AppTheme

object InvoiceBlocks {

    @Composable
    fun showText(
        text: String,
        modifier: Modifier = Modifier,
    ) = ContentSlot {
        Text(
            text = text,
            modifier = modifier,
        )
    }

    @Composable
    fun showBitmap(
        imageBitmap: Bitmap,
        modifier: Modifier
    ){
        val bitmap = imageBitmap.asImageBitmap()
        // The painter is keyed on the converted image, and srcSize covers the whole bitmap, so a
        // 1200×1600 bitmap is drawn in full, with low-quality filtering when scaled.
        val painter = remember(bitmap) {
            val intSize = IntSize(imageBitmap.width, imageBitmap.height)
            BitmapPainter(
                image = bitmap,
                srcSize = intSize,
                filterQuality = FilterQuality.Low,
            )
        }

        // The zoom bounds follow the bitmap's own pixel size.
        val zoomState = rememberZoomState(contentSize = BitmapPainter(imageBitmap.asImageBitmap()).intrinsicSize)
        // With Fit and Center, a 1200×1600 image in a 600×600 area is drawn at 450×600 in the
        // middle, and the background shows on both sides; background comes before zoomable in the
        // chain.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = modifier
                .background(AppTheme.colors.background.primary, RectangleShape)
                .zoomable(zoomState),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
