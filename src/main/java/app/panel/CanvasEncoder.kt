/*
 * Wraps one untyped target and acts either as a Glide stream encoder, copying an InputStream into
 * a file with a pooled buffer, or as drawing helpers that clip, inset, rotate, scale and translate
 * a Compose DrawContext canvas. Each method casts target to the type it needs, so an instance
 * built around an ArrayPool supports only encode and one built around a DrawContext only the
 * drawing methods; the wrong pairing throws ClassCastException.
 */
package app.panel

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.work.impl.WorkDatabase
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CanvasEncoder : Encoder<InputStream> {

    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    /**
     * An op of 0 clips the rectangle away (Difference); any other value keeps only the rectangle
     * (Intersect).
     */
    fun drawBox(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        (target as DrawContext).canvas.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    }

    // Copies the stream into the file through a buffer borrowed from the array pool.
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val arrayPool = target as ArrayPool
        // The buffer is borrowed from the pool and put back in finally, so it returns to the pool
        // even when reading or writing fails.
        val array = arrayPool.get(65_536, ByteArray::class.java) as ByteArray
        var bl = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = data.read(array)
                if (read == -1) {
                    break
                }
                fos.write(array, 0, read)
            }
            fos.close()
            // This is set only after the whole stream is written and closed; any IOException
            // leaves it false, so encode reports failure.
            bl = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (_: IOException) {
                }
            }
            arrayPool.put(array)
        }
        return bl
    }

    // Shrinks the drawing size by the given insets and moves the origin accordingly.
    fun updateBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val canvas = drawContext.canvas
        // Example: a 100 by 50 area with left 10, top 5, right 10, bottom 5 becomes 80 by 40, and
        // the origin moves to (10, 5).
        val size = Size(
            drawContext.size.width - (right + left),
            drawContext.size.height - (bottom + top),
        )
        // The check runs before assignment, so a failure leaves the context unchanged; a NaN size
        // also fails it.
        if (!(size.width >= 0f) || !(size.height >= 0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.size = size
        canvas.translate(left, top)
    }

    fun rotateAroundPivot(angle: Float, pivotOffset: Long) {
        val canvas = (target as DrawContext).canvas
        // Translating to the pivot, rotating, then translating back keeps the pivot point fixed
        // while everything else turns around it.
        canvas.translate(Offset(pivotOffset).x, Offset(pivotOffset).y)
        canvas.rotate(angle)
        canvas.translate(-Offset(pivotOffset).x, -Offset(pivotOffset).y)
    }

    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivotOffset: Long) {
        val canvas = (target as DrawContext).canvas
        // Same pivot pattern: scaling by 2 around (10, 10) leaves (10, 10) in place and moves (20,
        // 10) to (30, 10).
        canvas.translate(Offset(pivotOffset).x, Offset(pivotOffset).y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Offset(pivotOffset).x, -Offset(pivotOffset).y)
    }

    fun translateBy(dx: Float, dy: Float) {
        val canvas = (target as DrawContext).canvas
        canvas.translate(dx, dy)
    }
}
