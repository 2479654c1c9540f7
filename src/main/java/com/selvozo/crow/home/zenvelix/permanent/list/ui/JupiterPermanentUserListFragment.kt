/*
 * Shows the permanent users list as Compose content inside a fragment and reports open and close
 * events to tracking. The view model is scoped to the activity. Whenever its
 * permanentUserDetailData emits, the fragment removes the add screen from the back stack and opens
 * the detail screen, passing that value as the "user" argument. The content is wrapped in a theme
 * that receives the injected translation service.
 */
package com.selvozo.crow.home.zenvelix.permanent.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import app.permanent.list.HiltJupiterPermanentUserListFragment
import app.cameras.refresh.PermanentUsersContent
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvozo.crow.R
import com.selvozo.trackingutils.PermanentUserEvent
import javax.inject.Inject
import zenvelix.viewmodel.ZenveLixViewModel

class JupiterPermanentUserListFragment : HiltJupiterPermanentUserListFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    // Shared with the activity, so the detail screens see the same state
    internal val viewModel: ZenveLixViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())


        // Runs on every view creation, so a view rebuilt after returning from the back stack
        // tracks Opening again, while Closing runs only once per fragment in onDestroy.
        trackingUtil.onTrackingUpdate(PermanentUserEvent.Opening)

        // Tie disposal to the fragment's view lifecycle rather than to the view detaching from the
        // window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

        viewModel.permanentUserDetailData.observe(viewLifecycleOwner, {
            // The inclusive pop removes the add screen first, so pressing back from detail skips
            // it. When the add screen is not on the stack, the pop does nothing.
            findNavController().popBackStack(R.id.permanentUserAddFragment, true)
            findNavController().navigate(R.id.permanentUserDetailFragment, bundleOf("user" to it))
        })

        view.setContent {
            renderContent()
        }

        return view

    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to fragment destruction, not view destruction, so it runs once per fragment
        // instance.
        trackingUtil.onTrackingUpdate(PermanentUserEvent.Closing)
    }

    @Composable
    internal fun renderContent() {
        JupiterThemeOptional(translationService) {
            PermanentUsersContent(this@JupiterPermanentUserListFragment)
        }
    }
}
