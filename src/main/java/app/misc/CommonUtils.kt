/*
 * Stateless helpers live in the companion object: null checks, the locale language, a delay,
 * layout constraint arithmetic, drawable lookup, temperature threshold tests, paging load-state
 * comparison, internal member names, running a block with a thread context installed, and
 * serializer lookup. Each helper works on its own arguments, and the helpers share no fields. An
 * instance implements J_2, and its b() reads from one of two static holders depending on
 * settingsId.
 */
package app.misc

import Be.l_2
import C.m0_2
import Hf.O_2
import Lf.C_2
import Mf.D_2
import N.E0_2
import W0.n_2
import Wf.Z_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.paging.LoadType
import com.google.android.gms.internal.measurement.F5_2
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.measurement.internal.J_2
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.load.kotlin.x_2
import p.Q_2
import u2.T0_2
import ve.K_2

class CommonUtils(val settingsId: Int) : J_2 {

    companion object {
        /**
         * Returns the language code of the JVM default locale, for example "en".
         */
        fun getDeviceLanguage(): String = Locale.getDefault().language

        /**
         * Returns normally for any value that is not null; a null value throws with the caller's
         * message.
         */
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Performs the same null check as throwIfNull, with a fixed message.
         */
        fun checkProvided(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        suspend fun delayUnit(duration: Long) {
            O_2.b(duration)
        }

        fun computeConstraints(constraints: Long, isVertical: Boolean, orientation: Int, totalWeight: Float): Long {
            val constraintMax = Integer.MAX_VALUE
            // Width stays unbounded unless both of these hold: the layout is vertical or
            // n_2.a(orientation, 2) is true, and Z0.a_2.d(constraints) is true. Only then is
            // Z0.a_2.h(constraints) used.
            val maxWidth = if (!isVertical && !n_2.a(orientation, 2) || !Z0.a_2.d(constraints)) {
                Integer.MAX_VALUE
            } else {
                Z0.a_2.h(constraints)
            }
            val coerceAtLeast = Z0.a_2.j(constraints)
            // Only when Z0.a_2.j(constraints) differs from maxWidth are totalWeight and both
            // bounds fed to l_2.s; equal bounds are kept as they are.
            val finalMaxWidth = if (coerceAtLeast != maxWidth) {
                l_2.s(E0_2.a(totalWeight), coerceAtLeast, maxWidth)
            } else {
                maxWidth
            }

            val coerceAtLeast2 = Z0.a_2.g(constraints)
            // This is always 0, because min(0, 262142) is 0.
            val lastFixedSize = Math.min(0, 262142)
            // Finite widths are capped at 262142: a width of 300000 becomes 262142, while
            // Integer.MAX_VALUE passes through unchanged.
            val coerceAtMost = if (finalMaxWidth == Integer.MAX_VALUE) Integer.MAX_VALUE else Math.min(finalMaxWidth, 262142)
            val coerceAtLeast3 = A0.h_2.h(if (coerceAtMost == Integer.MAX_VALUE) lastFixedSize else coerceAtMost)
            // maxHeight falls back to Integer.MAX_VALUE when Z0.a_2.g(constraints) is unbounded;
            // otherwise it is the smaller of the two values.
            val maxHeight = if (coerceAtLeast2 != Integer.MAX_VALUE) Math.min(coerceAtLeast3, coerceAtLeast2) else constraintMax
            val coerceAtLeast4 = Math.min(coerceAtLeast3, 0)
            val coerceAtMost2 = A0.h_2.e(lastFixedSize, coerceAtMost, coerceAtLeast4, maxHeight)
            return coerceAtMost2
        }

        fun getDrawableCompat(context: Context, resId: Int): Drawable? {
            return Q_2.b().c(context, resId)
        }

        /**
         * A null or literal "null" string counts as within range. Any other text goes through
         * toDouble(), which throws NumberFormatException on input such as "". Bounds are
         * exclusive: with thresholdHigh 25, "25" gives false and "26" true. A missing bound is not
         * checked.
         */
        fun TemperatureAlert.isOutOfThreshold(alertedTemperature: String?): Boolean {
            var alertedTemperature1 = false
            if (alertedTemperature != null && alertedTemperature != "null") {
                val alertedTemperatureHigh = thresholdHigh
                val alertedTemperatureLow = thresholdLow
                if (alertedTemperatureHigh != null && alertedTemperature.toDouble() > alertedTemperatureHigh ||
                    alertedTemperatureLow != null && alertedTemperature.toDouble() < alertedTemperatureLow
                ) {
                    alertedTemperature1 = true
                }
            }
            return alertedTemperature1
        }

        /**
         * The first matching branch wins. A missing existing state always gives true. An existing
         * b_2 state is replaced by an a_2 hint, and an existing a_2 state is kept against a b_2
         * hint. Otherwise the state is replaced if c or d differs, or if the existing a(loadType)
         * exceeds the hint's.
         */
        fun shouldReplaceState(hint: T0_2, loadStateOther: T0_2?, loadType: LoadType): Boolean = when {
            loadStateOther == null -> true
            loadStateOther is T0_2.b_2 && hint is T0_2.a_2 -> true
            hint is T0_2.b_2 && loadStateOther is T0_2.a_2 -> false
            else -> hint.c != loadStateOther.c || hint.d != loadStateOther.d || loadStateOther.a(loadType) > hint.a(loadType)
        }

        /**
         * The internal name comes from the class-id lookup when that lookup returns an id, and
         * from B8.b_2.e otherwise. For example, memberName "foo" yields "<internalName>.foo".
         */
        fun getInternalMemberName(classDescriptor: Je.b_2, memberName: String): String {
            val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.c_2.f(hf.c_2.g(classDescriptor).i())
            val internalName = if (classId != null) {
                if_.b_2.b(classId).e()
            } else {
                B8.b_2.e(classDescriptor, x_2.a)
            }
            return "$internalName.$memberName"
        }

        // Runs the block with the thread context installed and restores the previous state afterwards.
        fun withCoroutineContext(
            coroutineContext: CoroutineContext,
            value: Any?,
            threadContext: Any?,
            block: Function2<Any?, Continuation<Any?>, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // Restoring the state in the finally block puts oldState back on every exit, including
            // when the block throws.
            val oldState = D_2.c(coroutineContext, threadContext)
            return try {
                val frame = C_2(continuation, coroutineContext)
                // An ne.a_2 block is called directly after K_2.e(2, block); any other block goes
                // through A3.b_2.f with the same value and frame.
                if (block !is ne.a_2) {
                    A3.b_2.f(block, value, frame)
                } else {
                    K_2.e(2, block)
                    block.invoke(value, frame)
                }
            } finally {
                D_2.a(coroutineContext, oldState)
            }
        }

        /**
         * Only "2" selects summerCabin; "1" and every other string run house.
         */
        fun <T> String.selectByType(
            house: () -> T,
            summerCabin: () -> T
        ): T {
            return if (this == "1") {
                house()
            } else if (this == "2") {
                summerCabin()
            } else {
                house()
            }
        }

        fun Zf.a_2.serializerForType(type: Ce.p_2): Sf.a_2 {
            // A null result from m0_2.l becomes an Sf.k error that names the class resolved from
            // type.
            return m0_2.l(this, type, true) ?: run {
                val kClass: Ce.d_2 = Z_2.c(type)
                throw Sf.k("Serializer for class '${kClass.x()}' is not found.\n" +
                        "Mark the class as @Serializable or provide the serializer explicitly.")
            }
        }
    }

    /**
     * A settingsId of 7 reads F5_2.t and returns I5_2.a(); any other id reads h4_2.t and returns
     * c() converted to Int.
     */
    override fun b(): Any =
        when (settingsId) {
            7 -> (F5_2.t.get() as I5_2).a()
            else -> (h4_2.t.get() as g4_2).c().toInt()
        }
}
