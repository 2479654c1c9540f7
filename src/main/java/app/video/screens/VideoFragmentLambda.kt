/*
 * Defers the fragment's Content composable, supplying the stored view model and modifier, so it
 * can be used wherever a no-argument composable is expected.
 */
package app.video.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.video.VideoFragment
import com.selvozo.crow.home.products.video.VideoViewModel

internal class VideoFragmentLambda(
    private val receiver: VideoFragment,
    private val select: VideoViewModel,
    private val simRouteLabels: Modifier
) {
    @Composable
    operator fun invoke() {
        receiver.Content(select, simRouteLabels)
    }
}
