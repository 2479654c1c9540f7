/*
 * Shows a camera snapshot screen in Compose and carries out the one-shot events its view model
 * posts. The fragment collects eventState: ShowFullscreen becomes a navigation to the full-screen
 * image, and DownloadImage becomes a gallery save. The Compose screen is handed the same view
 * model. Results flow back through setLoading, which also resets the event to None. The view model
 * is built lazily from the navigation arguments through the injected assisted factory.
 */
package com.selvozo.crow.home.products.cameras.displaysnapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.snapshot.HiltDisplaySnapshotFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.session.RealTranslationService
import app.snapshot.DisplaySnapshotFragmentArgs
import app.snapshot.DisplaySnapshotScreen
import app.snapshot.NavigateToFullScreenImageAction
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.showSurface as Surface
import app.ui3.MediaHelper
import app.ui3.postNavigate
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent.DownloadImage
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent.None
import com.selvozo.crow.home.products.cameras.displaysnapshot.UiEvent.ShowFullscreen
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DisplaySnapshotFragment : HiltDisplaySnapshotFragment() {

    /**
     * Passed to the theme as its resource provider.
     */
    @Inject lateinit var translationService: RealTranslationService

    private val navArgs: DisplaySnapshotFragmentArgs by navArgs()

    @Inject lateinit var viewModelFactory: SnapshotViewModel.SnapshotViewModelCreator

    /**
     * The view model is created on first access and then kept for the fragment's scope, so the
     * navigation arguments are read only once. A null label becomes an empty string.
     */
    private val viewModel: SnapshotViewModel by viewModels {
        SnapshotViewModelProviderFactory(
            viewModelFactory, navArgs.photoCameraId, navArgs.label.orEmpty(), navArgs.zone, navArgs.timestamp
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The collector is tied to the view's lifecycle scope, so it is cancelled when the
        // view is destroyed and a recreated view starts a single new one.
        viewLifecycleOwner.lifecycleScope.launch {
            // eventState is a StateFlow, so a new collector first receives the current value.
            // Equal consecutive values are conflated, which means a second DownloadImage posted
            // before a reset to None is not delivered again.
            viewModel.eventState.collect { event ->
                if (event !is None) {
                    // The camera id carried by the event is not used here. The fragment navigates
                    // with navArgs.photoCameraId, which is also where the view model's id comes
                    // from.
                    if (event is ShowFullscreen) {
                        // Consumed here, so the view recreated on return does not open it again.
                        viewModel.eventState.value = None
                        findNavController().postNavigate(NavigateToFullScreenImageAction(navArgs.photoCameraId))
                    } else if (event is DownloadImage) {
                        // This bitmap was looked up once, when the view model was built, so it
                        // does not change during the fragment's life.
                        val bitmap = viewModel.bitmap
                        // Without a cached bitmap there is nothing to save yet
                        if (bitmap == null) {
                            // This records a toast state with its second flag true and also clears
                            // the event, so the same request is not handled twice.
                            viewModel.setLoading(true)
                        } else {
                            // Date() supplies the current time. A successful save sets the second
                            // flag to false, and a failed one sets it to true; either way the
                            // event is cleared.
                            MediaHelper.saveBitmapToGallery(requireContext(), Date(), bitmap, { saved, _ -> viewModel.setLoading(!saved) })
                        }
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view, which matches the
            // lifetime of the event collector above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    Surface {
                        DisplaySnapshotScreen(viewModel, Modifier.fillMaxSize(1f))
                    }
                }
            }
        }
    }
}
