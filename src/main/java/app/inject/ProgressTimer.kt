/*
 * Counts down 90 seconds, ticking every 500 ms, and moves the consent screen's progress bar to the
 * elapsed milliseconds. Each tick animates the bar from its current value rather than setting it
 * at once. When the countdown ends, the bar is set straight to the full value.
 */
package app.inject

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import app.binding.ConsentBinding

internal class ProgressTimer(private val binding: ConsentBinding): CountDownTimer(90_000, 500) {
    override fun onFinish() {
        // The final value is set directly, since the last tick can arrive before the full 90,000
        // ms have passed.
        binding.progressBar.progress = 90_000
        cancel()
    }

    // Update the progress bar every 500ms with a smooth animation
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is the progress value: with 60,000 ms left, the bar goes to 30,000.
        val progress = (90_000 - millisUntilFinished).toInt()
        val progressAnimator = ObjectAnimator.ofInt(binding.progressBar,"progress", progress)
        // Each animation lasts one tick interval, so it finishes about when the next tick starts.
        progressAnimator.duration = 500
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.start()
    }
}
