/*
 * Acts as a block on a receiver whose type depends on the mode, which the secondary constructors
 * fix. Mode 0 applies the description and, only for a known state, the state description. Mode 1
 * emits one entry per list item, with keys and content both taken from that list. The fields are
 * untyped so that both modes can share them.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.material.i0_2
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import i3.m0_2
import i3.n0_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/*
 * Modus 0: Semantik des Status (Beschreibung und, bei bekanntem Zustand, Zustandsbeschreibung).
 * Modus 1: Einträge einer LazyColumn über die übergebene Liste.
 */
class ArmStateSemanticsLambda private constructor(
    val mode: Int,
    val payload: Serializable,
    val extra: Any,
    val model: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The arguments are reordered: description goes into payload and stateDescription into extra,
     * and mode 0 reads them back with casts.
     */
    constructor(description: String, model: PropertyPresentationModel, stateDescription: String) :
        this(0, description, stateDescription, model)

    constructor(items: ArrayList<*>, state: q0_2<*>, controller: p2.F_2) :
        this(1, items, state, controller)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val semantics = p1 as M0.C_2
            M0.z_2.a(semantics)
            M0.y_2.d(semantics, payload as String)
            // For UNKNOWN only the description is set, so no state description is attached.
            if ((model as PropertyPresentationModel).armState != ArmViewState.UNKNOWN)
                semantics.e(M0.u_2.b_4, extra as String)
            Unit
        }
        else -> {
            val scope = p1 as G.B_2
            val items = payload as ArrayList<*>
            val count = items.size
            val keyProvider = i0_2(1, m0_2.s, items)
            val indexerProvider = n0_2(items, extra as q0_2<*>, model as p2.F_2)
            scope.g(count, null, keyProvider, f0.a_2(-632812321, indexerProvider, true))
            Unit
        }
    }
}
