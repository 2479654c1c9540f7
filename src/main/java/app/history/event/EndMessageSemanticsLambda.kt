package app.history.event

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * One shared INSTANCE; invoke only passes the semantics receiver to M0.z_2.a.
 */
class EndMessageSemanticsLambda(arity: Int) : Lambda<Unit>(arity), Function1<M0.C_2, Unit> {

    override fun invoke(semantics: M0.C_2) {
        M0.z_2.a(semantics)
    }

    companion object {
        @JvmField
        val INSTANCE = EndMessageSemanticsLambda(1)
    }
}
