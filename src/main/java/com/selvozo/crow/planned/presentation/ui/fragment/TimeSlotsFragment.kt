/*
 * Hosts the time slot screen in a ComposeView that runs TimeSlotsContent inside the app theme. The
 * view model comes from an injected factory and is built from the isBooked navigation argument.
 * When the view model's booked LiveData emits, the fragment navigates up.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.addcontact.compose.TimeSlotsFragmentArgs
import app.session.RealTranslationService
import javax.inject.Inject
import planned.viewmodel.TimeSlotsViewModel
import planned.viewmodel.TimeSlotsViewModelFactory
import app.theme2.JupiterThemeContent

/**
 * The free time slots of the planned installation: the user picks one and books it; a booking
 * closes the screen.
 */
class TimeSlotsFragment : HiltTimeSlotsFragment() {

    /**
     * Both are set by the Hilt base class on first attach, so they must not be read before then.
     */
    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var timeSlotsViewModelFactory: TimeSlotsViewModelFactory

    private val args by navArgs<TimeSlotsFragmentArgs>()

    /**
     * Created lazily on first access and kept across configuration changes; the factory reads
     * args.isBooked, so the navigation arguments must be present.
     */
    val viewModel: TimeSlotsViewModel by viewModels {
        viewModelFactory { initializer { timeSlotsViewModelFactory.create(args.isBooked) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                JupiterThemeContent(translationService, null, null, false) { TimeSlotsContent(this@TimeSlotsFragment, this@apply).invoke() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any emitted value navigates up. Observing with viewLifecycleOwner drops the observer
        // along with the view, and a value already held is delivered again to a new observer.
        viewModel.booked.observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }
}
