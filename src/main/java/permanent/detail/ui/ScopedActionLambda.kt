/*
 * Packs three unrelated no-argument actions into one function object, with target and argument
 * holding the values each action needs. The primary constructor is private, so kind is only ever 0
 * (the callback and state constructor), 1 (the descriptor constructor) or 2 (the fragment
 * constructor). invoke returns Unit for kinds 0 and 2 and a new Ve.e_2 for kind 1.
 */
package permanent.detail.ui

import android.util.Log
import java.util.Objects

/**
 * Shared action holder; [kind] selects which of the three actions [invoke] runs.
 */
public class ScopedActionLambda private constructor(
    public val kind: Int,
    public val target: Any,
    public val argument: Any,
) : () -> Any {

    public constructor(classDescriptor: Ve.e_2, outerClass: Je.b_2) : this(1, classDescriptor, outerClass)

    public constructor(
        fragment: androidx.fragment.app.c_2,
        entry: p2.j_2,
        state: p2.m_2.a_2,
    ) : this(2, state, fragment)

    public constructor(onDismiss: () -> Unit, visibleState: X.q0_2<Boolean>) : this(0, onDismiss, visibleState)

    override operator fun invoke(): Any {
        when (kind) {
            // The callback runs first and the state is set to false afterwards, so the callback
            // still sees the state value as it was before.
            0 -> {
                (target as () -> Any?).invoke()
                (argument as X.q0_2<Boolean>).value = false
                return Unit
            }
            1 -> {
                val descriptor = target as Ve.e_2
                val context = descriptor.B
                val components = context.a
                // Copy of the resolver components, built from the current ones
                val newComponents = Ue.c_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k_2,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w
                )
                // The new context takes context.b and context.c unchanged. The returned Ve.e_2
                // keeps the descriptor's containing declaration and z but takes argument as its
                // Je.b_2.
                val newContext = Ue.g_2(newComponents, context.b, context.c as he.j_2)
                val containingDeclaration = descriptor.g_5()
                return Ve.e_2(newContext, containingDeclaration, descriptor.z, argument as Je.b_2)
            }
            else -> {
                val state = target as p2.m_2.a_2
                // Each entry in state.f.s.value is passed to state.b in iteration order; an empty
                // collection does nothing and still returns Unit.
                for (entry in state.f.s.value as Iterable<p2.j_2>) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Objects.toString(entry)
                        Objects.toString(argument as androidx.fragment.app.c_2)
                    }
                    state.b(entry)
                }
                return Unit
            }
        }
    }
}
