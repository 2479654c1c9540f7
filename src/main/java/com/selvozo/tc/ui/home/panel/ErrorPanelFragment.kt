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
import app.humidity.ErrorPanelHandler
import app.snapshot.NavigationLambda
import app.snapshot.PanelLambda
import observers.PanelStateObserver
import app.panel2.ErrorPanelClickListener
import app.panel2.EventBatchLoader
import app.panel2.PresentationLambda
import app.panel2.UiBinderLambda
import util.ExecutorPool

class ErrorPanelFragment : BaseFlowFragment() {

	lateinit var binding: ActivePanelBinding

	private val viewModel: ValdelixViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate<ActivePanelBinding>(inflater, R.layout.active_panel, container, false)!!
		return binding.root
	}

	// Shows the message passed in the arguments, or the generic error message.
	override fun onStart() {
		super.onStart()
		activity ?: return
		// Falls back to the generic message when the arguments are null or lack the key.
		val message = translate(
				arguments?.getInt("com.selvozo.intent.extra.message", R.string.generic_api_error_message)
					?: R.string.generic_api_error_message
		)
		binding.loggedInStatus.text = message
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Observers follow the view lifecycle, so they stop when the view is destroyed.
		val owner = viewLifecycleOwner
		// Nothing below is wired unless the host is a ValdelixActivity.
		val activity = activity as? ValdelixActivity ?: return
		viewModel.events.observe(
			owner,
			ErrorObserverWrapper {
				// The event value is ignored; nothing runs while the context is null.
				context?.ExecutorPool()
			}
		)

		binding.retryBtn.setOnClickListener(ErrorPanelClickListener(activity, this))

		val loader = EventBatchLoader(binding, activity)
		binding.panelContainer.setOnRefreshListener(loader)

		binding.panelHeader.setOnAccountClickedListener(PanelLambda(this, 1))
		binding.panelHeader.setOnExpandClickListener(NavigationLambda(this, 1))
		viewModel.errorState.observe(owner, ErrorObserverWrapper(ErrorPanelHandler(this, 1)))
		viewModel.panelState.observe(owner, ErrorObserverWrapper(PanelStateObserver(this, 1)))
		viewModel.uiState.observe(owner, ErrorObserverWrapper(UiBinderLambda(this, 0)))
		viewModel.presentation.observe(owner, ErrorObserverWrapper(PresentationLambda(this, 0)))
		viewModel.results.observe(owner, ErrorObserverWrapper(ResultObserver(this, 1)))
	}
}
