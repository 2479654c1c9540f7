/*
 * Steps a float toward zero one frame at a time on the coroutine's frame clock, then snaps it to
 * exactly zero in a last frame; isRunning blocks overlapping calls.
 */
package app.animation

import app.motion.Converters
import app.motion.FloatVector
import app.motion.MotionSpec
import app.motion.VectorizedMotionSpec
import app.runtime.FrameClocks
import app.scale.DurationScale
import kotlin.coroutines.coroutineContext

class AnimatableFloat(animationSpec: MotionSpec<Float>) {
    /**
     * The spec is vectorized once, at construction, with the float converter.
     */
    val state: VectorizedMotionSpec<FloatVector> = animationSpec.vectorize(Converters.floatConverter)
    /**
     * Long.MIN_VALUE marks that no frame has been seen yet.
     */
    var lastFrameTime = Long.MIN_VALUE
    var velocityVector: FloatVector = ZeroVector
    var isRunning = false
    var value = 0.0f

    suspend fun animateToZero(onValueChange: (Float) -> Unit, onFinished: () -> Unit) {
        if (isRunning) {
            throw IllegalStateException("animateToZero called while previous animation is running")
        }
        val durationScaleProvider = coroutineContext[DurationScale.Key]
        // A context with no DurationScale gives a scale of 1.
        val durationScale = durationScaleProvider?.scaleFactor ?: 1.0f
        isRunning = true
        try {
            while (Math.abs(value) >= 0.01f) {
                val animationStepWithoutLog = AnimationFrameLambda(this, durationScale, onValueChange)
                FrameClocks.frameClock(coroutineContext).withFrameNanos(animationStepWithoutLog)
                // This runs after every frame, not only at the end.
                onFinished()
                // With a zero duration scale only one frame runs before snapping to zero
                if (durationScale == 0.0f) {
                    break
                }
            }
            // A leftover such as 0.004 gets one more frame, which sets the value to exactly 0.
            if (Math.abs(value) != 0.0f) {
                FrameClocks.frameClock(coroutineContext).withFrameNanos(ResetAndReportLambda(this, onValueChange))
                onFinished()
            }
        } finally {
            // These are reset even on failure or cancellation, so the next call isn't rejected.
            lastFrameTime = Long.MIN_VALUE
            velocityVector = ZeroVector
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val ZeroVector: FloatVector = FloatVector(0.0f)
    }
}
