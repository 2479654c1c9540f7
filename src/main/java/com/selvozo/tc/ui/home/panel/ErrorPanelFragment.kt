/*
 * Error screen for the home panel. It shows a message, offers retry, refresh and header actions,
 * and pops itself off the back stack once a successful panel arrives. onCreateView creates the
 * binding that the later callbacks use. onStart sets the message text, and onViewCreated registers
 * listeners and observers tied to the view lifecycle. The observers read the activity-scoped
 * ValdelixViewModel, while the refresh and header handlers go through the host ValdelixActivity.
 */
package com.selvozo.tc.ui.home.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.inject.BaseFlowFragment
import callbacks.ResultObserver
import com.selvozo.tc.R
import app.binding.ActivePanelBinding
import com.selvozo.tc.ui.home.ValdelixActivity
import app.valdelix.ValdelixViewModel
import app.views.ViewUtils
import androidx.navigation.fragment.findNavController
import observers.PanelStateObserver
import app.panel2.ErrorPanelClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvozo.tc.ui.home.model.PanelPresentation
import app.concurrent.ExecutorPool

class ErrorPanelFragment : BaseFlowFragment() {

	/**
	 * Assigned in onCreateView; reading it before then throws.
	 */
	lateinit var binding: ActivePanelBinding

	val viewModel: ValdelixViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// false, because the fragment manager attaches the returned root to container itself.
		binding = DataBindingUtil.inflate<ActivePanelBinding>(inflater, R.layout.active_panel, container, false)!!
		return binding.root
	}

	// Shows the message passed in the arguments, or the generic error message.
	override fun onStart() {
		super.onStart()
		activity ?: return
		// A missing key yields the getInt default. Missing arguments yield null, which the elvis
		// also replaces with the generic id.
		val message = translate(
				arguments?.getInt("com.selvozo.intent.extra.message", R.string.generic_api_error_message)
					?: R.string.generic_api_error_message
		)
		binding.loggedInStatus.text = message
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val owner = viewLifecycleOwner
		// Nothing below is wired unless the host is a ValdelixActivity.
		val activity = activity as? ValdelixActivity ?: return
		viewModel.events.observe(
			owner,
			ErrorObserverWrapper {
				// Every event, whatever its value, resets ExecutorPool with the context, if the
				// fragment is still attached.
				context?.let(ExecutorPool::reset)
			}
		)

		binding.retryBtn.setOnClickListener(ErrorPanelClickListener(activity, this))

		// Stops the refresh spinner at once, then asks the activity's viewModel to fetch the panel
		// list, passing true.
		val loader = SwipeRefreshLayout.OnRefreshListener { binding.panelContainer.isRefreshing = false; activity.viewModel.fetchPanelList(true) }
		binding.panelContainer.setOnRefreshListener(loader)

		binding.panelHeader.setOnAccountClickedListener { activity.onPanelAccountClick() }
		binding.panelHeader.setOnExpandClickListener { activity.onPanelExpandClick(); activity.overridePendingTransition(0, 0) }
		// The errorState value decides the loader's visibility.
		viewModel.errorState.observe(owner, ErrorObserverWrapper { ViewUtils.setVisible(binding.panelErrorLoader, it) })
		viewModel.panelState.observe(owner, ErrorObserverWrapper(PanelStateObserver(this, 1)))
		viewModel.uiState.observe(owner, ErrorObserverWrapper { binding.toolbar.setTitle(it.safeDisplayName) })
		// Error values leave this screen in place.
		viewModel.presentation.observe(owner, ErrorObserverWrapper { if (it is PanelPresentation.Success) findNavController().popBackStack() })
		viewModel.results.observe(owner, ErrorObserverWrapper(ResultObserver(this, 1)))
	}

	/** The panel that the home shows, as the error screen's button hands it on (ErrorPanelClickListener). */
	fun getPanelInfo() = viewModel.panel.value
}
