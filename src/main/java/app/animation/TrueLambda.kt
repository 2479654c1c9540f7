/*
 * A single shared instance serves every caller that needs a constant-true condition.
 */
package app.animation

import kotlin.jvm.internal.Lambda

/**
 * Lambda that always returns true.
 */
class TrueLambda : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke() = true

    companion object {
        @JvmField
        val INSTANCE: TrueLambda = TrueLambda()
    }
}
