/*
 * Visitor that turns descriptors into member objects owned by the given declaration container and
 * returns null for the other descriptor kinds. Methods d, g and m forward to j, which wraps the
 * descriptor in l_2. Method h picks one of six wrappers from descriptor.x and the number of
 * receivers.
 */
package reflection.cache

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.l_2
import kotlin.reflect.jvm.internal.m_2
import kotlin.reflect.jvm.internal.o_2
import kotlin.reflect.jvm.internal.p_2
import kotlin.reflect.jvm.internal.s_2
import kotlin.reflect.jvm.internal.u_2
import kotlin.reflect.jvm.internal.v_2

internal open class MemberCreator(val container: KDeclarationContainerImpl) :
    Je.h_2<Any?, Unit> {

    final override fun a(descriptor: Me.E_2, data: Unit): Any? = null

    final override fun b(descriptor: Me.U_2, data: Unit): Any? = null

    final override fun c(descriptor: Me.k, data: Unit): Any? = null

    final override fun d(descriptor: Me.L_2, data: Unit): Any? = j(descriptor, data)

    final override fun e(descriptor: Me.C_2, data: Unit): Any? = null

    final override fun f(descriptor: Me.f_2, data: Unit): Any? = null

    final override fun g(descriptor: Me.K_2, data: Unit): Any? = j(descriptor, data)

    final override fun h(descriptor: Me.J_2, data: Unit): Any? {
        // Number of receivers: dispatch and extension
        val arity = (if (descriptor.L != null) 1 else 0) + (if (descriptor.M != null) 1 else 0)

        // The true branch uses the m_2, o_2 and p_2 wrappers and the false branch uses s_2, u_2
        // and v_2, indexed by arity.
        if (descriptor.x) {
            when (arity) {
                0 -> return m_2<Any?>(container, descriptor)
                1 -> return o_2<Any?, Any?>(container, descriptor)
                2 -> return p_2<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (arity) {
                0 -> return s_2<Any?>(container, descriptor)
                1 -> return u_2<Any?, Any?>(container, descriptor)
                2 -> return v_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    final override fun i(descriptor: Me.d_2, data: Unit): Any? = null

    final override fun j(descriptor: e_2, data: Unit): Any? = l_2(container, descriptor)

    final override fun k(descriptor: Me.G_2, data: Unit): Any? = null

    final override fun l(descriptor: Me.A_2, data: Unit): Any? = null

    /**
     * Unlike the other overrides, m is not final, so a subclass can change how this descriptor
     * kind is handled; by default it goes through j like d and g.
     */
    override fun m(descriptor: Me.l_2, data: Unit): Any? = j(descriptor, data)
}
