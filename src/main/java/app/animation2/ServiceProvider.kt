/*
 * Supplies a value chosen by the constructor's kind, and carries independent static helpers for
 * bytes, vectors, layout, text color and files; no helper calls another or touches instance state.
 */
package app.animation2

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.LayoutNode
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.measurement.internal.J_2
import com.google.android.gms.measurement.internal.f1_2
import java.io.File

open class ServiceProvider(private val kind: Int) : J_2 {
    /**
     * Kind 2 reads from the h4_2 holder, and every other kind, including zero or negatives, falls
     * to the t5_2 holder.
     */
    override fun b(): Any? =
        when (kind) {
            2 -> (h4_2.t.get() as g4_2).b()
            else -> (t5_2.t.get() as w5_2).a()
        }

    companion object {
        var measurementService: f1_2? = null

        /**
         * Compares as unsigned because masking with 255 maps -1 to 255, so compareBytes(-1, 1)
         * gives 254, not -2.
         */
        fun compareBytes(byte1: Byte, byte2: Byte): Int = (byte1.toInt() and 255) - (byte2.toInt() and 255)

        // Copies every component into a new vector of the same kind.
        fun copyOf(vector: z.r_2): z.r_2 {
            val copy = vector.c()
            val size = copy.b()
            var i = 0
            while (i < size) {
                copy.e(i, vector.a(i))
                i++
            }
            return copy
        }

        /**
         * A node with null u never remeasures; otherwise it does when w() returns null, when w()'s
         * u is null, or when Q.b holds.
         */
        fun shouldRemeasure(layoutNode: LayoutNode): Boolean =
            layoutNode.u != null && (layoutNode.w()?.u == null || layoutNode.Q.b)

        // The packed value holds the horizontal size in the high 32 bits and the vertical size in the low 32 bits.
        fun extractAxisSize(constraints: H.o_2, orientation: Orientation): Int =
            if (orientation == Orientation.Vertical) constraints.l().toInt() else (constraints.l() shr 32).toInt()

        fun applyTextColor(view: AppCompatTextView, isActive: Boolean) {
            val context = view.context
            val colorRes = if (isActive) 2131034303 else 2131034309
            view.setTextColor(q1.a_2.b_2.a(context, colorRes))
        }

        fun writeBytes(file: File, array: ByteArray) {
            // use closes the stream even if write throws, and the file is overwritten rather than
            // appended to.
            file.outputStream().use { outputStream -> outputStream.write(array) }
        }
    }
}
