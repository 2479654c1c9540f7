package app.animation2

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer

// The same receiver serves both roles: a builtins customizer for the supertype lookup and a decay spec for the animation.
class AnimatableAdapter<T, V : z.r_2>(val receiver: Any) : xf.a_2.c_2, Animator<T, V> {

    /**
     * Supertypes whose classifier is not a Je.b_2 are dropped.
     */
    override fun a(classifierDescriptor: Any?): Iterable<Je.b_2> =
        (receiver as JvmBuiltInsCustomizer).run {
            (classifierDescriptor as Je.b_2).n().b()
                .mapNotNull { c ->
                    (c.S0().a()?.a() as? Je.b_2)?.let {
                        // When f gives no mapping, the supertype itself is kept.
                        f(it) ?: it
                    }
                }
        }

    /**
     * A null startValue or endValue throws before animating starts. The receiver must also be a
     * z.x_2, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun animate(scope: C.`Y_2$a`, startValue: Float?, endValue: Float?, block: D.`h_2$b`): AnimationSlot<T, V> =
        D.p_2.a(scope, startValue!!, E0.a_2.a(28, 0.0f, endValue!!), receiver as z.x_2, block) as AnimationSlot<T, V>
}
