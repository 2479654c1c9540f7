/*
 * Holds one shared spring spec for Z0.h_2 values, with stiffness 400.
 */
package app.lazylayout

object PlacementSpecs {
    @JvmField
    val placementSpring: z.a0_2<Z0.h_2> = z.l_2.c(
            stiffness = 400f,
            visibilityThreshold = Z0.h_2(A1.f_2.a(1, 1)),
    )
}
