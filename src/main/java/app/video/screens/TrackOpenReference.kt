/*
 * Starts onActivityOrFragmentCreated in the view model's scope and returns at once. Clearing the
 * view model cancels that work.
 */
package app.video.screens

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.products.video.VideoViewModel
import kotlinx.coroutines.launch

internal class TrackOpenReference(
    private val receiver: VideoViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { receiver.onActivityOrFragmentCreated() }
    }
}
