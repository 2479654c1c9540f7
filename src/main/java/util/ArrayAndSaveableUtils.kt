/*
 * Groups unrelated helpers. The instance method reads h4_2.t as g4_2, returning q() as Int when
 * kind is 5 and v() otherwise. Companion functions extract bit fields, copy Any? arrays with slots
 * inserted or removed, build serialization error messages, wrap paging data with a terminal
 * separator, and remember composable state first restored from LocalSaveableStateRegistry.
 */
package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.paging.TerminalSeparatorType
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.measurement.internal.J_2
import onboarding.contacts.ContactsFlowWrapper
import u2.F0_2
import u2.l0_2
import u2.m0_2
import u2.z0_2

class ArrayAndSaveableUtils(val kind: Int) : F3_2, J_2 {

    override fun b(): Any? =
        when (kind) {
            5 -> (h4_2.t.get() as g4_2).q().toInt()
            else -> (h4_2.t.get() as g4_2).v()
        }

    companion object {
        // Maps a zero-based index to its one-based value; unknown indexes map to 1
        @JvmStatic
        fun mapIndexToValue(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            // Linear search over 1..6: index 3 matches value 4, while index 6 or -1 matches
            // nothing and falls through to 1.
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        /**
         * Right shift then mask 31 keeps five bits, so results lie in 0..31; e.g. 208 (0b11010000)
         * with offset 4 gives 13.
         */
        @JvmStatic
        fun extractBits(rawValue: Int, offset: Int): Int = rawValue shr offset and 31

        /**
         * Returns a new array two longer with the pair at index and later elements shifted right;
         * e.g. [a,b,c] at 1 gives [a,v1,v2,b,c]. index must lie in 0..size or copyInto throws.
         */
        @JvmStatic
        fun insertTwo(srcArray: Array<Any?>, index: Int, value1: Any?, value2: Any?): Array<Any?> =
            arrayOfNulls<Any>(srcArray.size + 2).also {
                srcArray.copyInto(it, 0, 0, index)
                srcArray.copyInto(it, index + 2, index, srcArray.size)
                it[index] = value1
                it[index + 1] = value2
            }

        /**
         * Inverse of insertTwo: [a,v1,v2,b,c] at 1 gives [a,b,c]. Needs a size of at least 2 and
         * index at most size - 2, otherwise allocation or copyInto throws.
         */
        @JvmStatic
        fun removeTwo(srcArray: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any>(srcArray.size - 2)
            srcArray.copyInto(newArray, 0, 0, index)
            srcArray.copyInto(newArray, index, index + 2, srcArray.size)
            return newArray
        }

        @JvmStatic
        fun removeOne(srcArray: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any>(srcArray.size - 1)
            srcArray.copyInto(newArray, 0, 0, index)
            srcArray.copyInto(newArray, index, index + 1, srcArray.size)
            return newArray
        }

        /**
         * The set lookup runs only after ef.i_2.l accepts the descriptor.
         */
        @JvmStatic
        fun isInKnownClassSet(descriptor: Je.b_2): Boolean =
            ef.i_2.l(descriptor) && Ie.c_2.a.contains(hf.c_2.f(descriptor)?.f())

        @JvmStatic
        fun unsavableMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        /**
         * A non-null klassName gives the unregistered-class message, and null gives the
         * missing-discriminator one.
         */
        @JvmStatic
        fun throwSubtypeNotRegistered(baseClass: Ce.d_2<*>, klassName: String?): Nothing =
            throw Sf.k(
                buildString {
                    append(
                        klassName?.let { className ->
                            "Class '$className' is not registered for polymorphic serialization in the scope of '${baseClass.x()}'.\nMark the base class as 'sealed' or register the serializer explicitly."
                        } ?: "Class discriminator was missing and no default polymorphic serializers were registered in the scope of '${baseClass.x()}'"
                    )
                }
            )

        @JvmStatic
        fun withTerminalSeparator(
            m0_: m0_2<Any>,
            terminalSeparatorType: TerminalSeparatorType,
            q_: suspend (Any?, Any?) -> Any?
        ): m0_2<Any> = m0_2(
            ContactsFlowWrapper(m0_.a, z0_2(terminalSeparatorType, F0_2(q_, null)), 1),
            m0_.b,
            m0_.c,
            l0_2.s
        )

        /**
         * Saves only the state's inner value and restores it into a fresh mutableStateOf; inputs
         * is copied so later writes to the caller's array leave the stored comparison unchanged.
         */
        @Composable
        @JvmStatic
        fun rememberMutableStateSaveable(
            inputs: Array<out Any?>,
            stateSaver: Saver<Any?, Any>,
            init: () -> MutableState<Any?>
        ): MutableState<Any?> =
            rememberSaveableImpl(
                inputs.copyOf(),
                // Saves and restores the value held by the state with the given saver
                Saver<MutableState<Any?>, Any>(
                    save = { state -> with(stateSaver) { save(state.value) } },
                    restore = { saved -> mutableStateOf(stateSaver.restore(saved)) }
                ),
                null,
                init
            )

        @Composable
        @JvmStatic
        fun <T> rememberSaveableImpl(
            inputs: Array<out Any?>,
            saver: Saver<T, Any> = autoSaver(),
            key: String? = null,
            init: () -> T
        ): T {
            // The hash depends on this call's position in the composition; base 36 shortens it,
            // e.g. 1295 becomes "zz".
            val compositeKey = currentCompositeKeyHash
            // Without an explicit key the composite key hash identifies the saved value
            val finalKey = if (key == null || key.length == 0) compositeKey.toString(36) else key
            val registry = LocalSaveableStateRegistry.current
            val holder = remember {
                // remember without keys runs this once per call site, and consumeRestored removes
                // the entry, so a saved value is restored at most once; otherwise init() supplies
                // the first value.
                val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
                h0.c_2(saver, registry, finalKey, restored ?: init(), inputs)
            }
            // Reuses holder.v only when the inputs match holder.w element by element and holder.v
            // is non-null; otherwise init() runs again on this composition.
            @Suppress("UNCHECKED_CAST")
            val value = (if (inputs.contentEquals(holder.w)) holder.v as T? else null) ?: init()
            // SideEffect runs after the composition is applied, passing h0.b_2 the value actually
            // returned here.
            SideEffect(h0.b_2(holder, saver, registry, finalKey, value, inputs))
            return value
        }
    }
}
