/*
 * Starts panel activation each time the fragment is started: onStart calls observeState, which
 * asks the activity-scoped ValdelixViewModel to activate and observes the result through an
 * ActivationStateObserver wrapped as a LiveData Observer.
 */
package com.selvozo.tc.ui.home.panel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.inject.ConsentCallbackHandler
import com.selvozo.tc.R
import app.valdelix.ValdelixViewModel
import viewbinding.viewBinding
import extensions.show
import app.panel2.HiltActivatePanelFragment

class ActivatePanelFragment : HiltActivatePanelFragment(R.layout.panel_activate) {

	private val viewModel: ValdelixViewModel by activityViewModels()

	/**
	 * Public so that ActivationStateObserver can hide the loader on this fragment.
	 */
	val binding by viewBinding(BindingFunction.BINDING)

	// Shows the loader, starts the activation and observes its result.
	fun observeState() {
		binding.activatePanelLoader.show()
		val activationResult = viewModel.activatePanel()
		// Each onStart calls activatePanel again and adds an observer to what it returns.
		activationResult.observe(viewLifecycleOwner, ActivationObserverWrapper(ActivationStateObserver(this)))
	}

	override fun onStart() {
		super.onStart()
		observeState()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// If the fragment is not attached to an activity, the swipe-refresh listener is never set.
		activity ?: return
		with(binding.swipeRefreshLayout) {
			setOnRefreshListener(ConsentCallbackHandler(this@ActivatePanelFragment))
		}
	}

}
