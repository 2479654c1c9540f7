package app.panel

import android.util.Log
import androidx.work.impl.WorkDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * target holds either a draw context or an array pool, and each method casts it to the one it
 * needs, so calling a method meant for the other kind throws ClassCastException.
 */
class CanvasEncoder : I3.a_2<InputStream> {

    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    fun drawBox(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        (target as s0.a_2.b).a().m(left, top, right, bottom, op)
    }

    // Copies the stream into the file through a buffer borrowed from the array pool.
    override fun c(data: InputStream, file: File, options: I3.e_2): Boolean {
        val arrayPool = target as K3.g_2
        // Borrows a 65,536-byte buffer. The finally block returns it to the same pool on both
        // success and failure.
        val array = arrayPool.d(65_536, ByteArray::class.java) as ByteArray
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
            // Closing before setting bl makes a failed close count as failure. The second close in
            // finally then has no effect.
            fos.close()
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
            arrayPool.h(array)
        }
        // True only when the whole stream was written and the file closed. Any IOException gives
        // false instead of propagating.
        return bl
    }

    // Shrinks the drawing size by the given insets and moves the origin accordingly.
    fun updateBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as s0.a_2.b
        val canvas = drawContext.a()
        // Subtracts both horizontal insets from the first component and both vertical ones from
        // the second. For example, 100 with insets 10 and 20 gives 70.
        val size = Bf.c_2.a(
            p0.f_2.d(drawContext.e()) - (right + left),
            p0.f_2.b(drawContext.e()) - (bottom + top),
        )
        // Written as negated >= so a NaN result is rejected as well as a negative one.
        if (!(p0.f_2.d(size) >= 0f) || !(p0.f_2.b(size) >= 0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.j(size)
        canvas.o(left, top)
    }

    fun rotateAroundPivot(angle: Float, pivotOffset: Long) {
        val canvas = (target as s0.a_2.b).a()
        // The same offset is applied with opposite signs around the middle call, so the net
        // translation is zero.
        canvas.o(p0.c_2.e(pivotOffset), p0.c_2.f(pivotOffset))
        canvas.b(angle)
        canvas.o(-p0.c_2.e(pivotOffset), -p0.c_2.f(pivotOffset))
    }

    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivotOffset: Long) {
        val canvas = (target as s0.a_2.b).a()
        canvas.o(p0.c_2.e(pivotOffset), p0.c_2.f(pivotOffset))
        canvas.a(scaleX, scaleY)
        canvas.o(-p0.c_2.e(pivotOffset), -p0.c_2.f(pivotOffset))
    }

    fun translateBy(dx: Float, dy: Float) {
        val canvas = (target as s0.a_2.b).a()
        canvas.o(dx, dy)
    }
}
