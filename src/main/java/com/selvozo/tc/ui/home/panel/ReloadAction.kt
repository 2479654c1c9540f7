package com.selvozo.tc.ui.home.panel

import coroutines.LifecycleScopes

class ReloadAction(private val fragment: ErrorPanelFragment) : () -> Unit  {

	/**
	 * Each call launches a new coroutine for this fragment.
	 */
	override fun invoke()
		= coroutines.LifecycleScopes().launchWhenActive(ErrorPanelCoroutine(fragment, null))

}
