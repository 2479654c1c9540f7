package com.selvozo.crow.home.products.cameras.loadingsnapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.devices.HiltLoadingSnapshotFragment
import app.display.DisplayMetrics
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.LoadingSnapshotFragmentArgs
import com.selvozo.crow.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows the progress while a camera takes a picture (the camera id comes in the arguments and is
 * read by the view model from its saved state), then opens the snapshot under the key the photo was
 * kept under; Cancel goes back.
 */
class LoadingSnapshotFragment : HiltLoadingSnapshotFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var displayMetrics: DisplayMetrics

    private val navArgs: LoadingSnapshotFragmentArgs by navArgs()
    private val viewModel: LoadingSnapshotViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(translationService, displayMetrics = displayMetrics) {
                    LoadingSnapshotHost(viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { action ->
                when (action) {
                    is LoadingSnapshotAction.NavigateToSnapshot -> {
                        viewModel._actions.value = LoadingSnapshotAction.None
                        // The snapshot screen reads the bitmap under photoCameraId and shows the room
                        // as its label and the time the picture was taken.
                        val takenAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
                        findNavController().navigate(
                            R.id.action_loading_snapshot_to_display_snapshot,
                            bundleOf(
                                "photoCameraId" to action.fileName,
                                "label" to navArgs.roomName,
                                "timestamp" to takenAt,
                                "zone" to navArgs.roomName,
                            ),
                        )
                    }
                    LoadingSnapshotAction.CancelLoading -> findNavController().popBackStack()
                    LoadingSnapshotAction.None -> Unit
                }
            }
        }
    }
}
