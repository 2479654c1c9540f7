/*
 * Pairs an optional start value with a spec typed by T and V.
 */
package app.animation2

class AnimationSlot<T, V : z.r_2>(val startValue: Float?, val spec: z.m_2<T, V>)
