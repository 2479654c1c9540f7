package app.humidity

import analytics.Tracking
import com.selvozo.crow.home.products.humidity.HumidityViewModel
import events.TrackingEvent

// Reports that the humidity screen was opened
internal class TrackOpenContinuation(private val viewModel: HumidityViewModel) {
    /**
     * Suspends until the tracker finishes, so this must be called from a coroutine.
     */
    suspend operator fun invoke() =
        viewModel.tracker.track(TrackingEvent.Open(Tracking.Category.Humidity))
}
