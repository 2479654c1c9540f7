/*
 * Launches runErrorPanelCoroutine in the fragment's lifecycleScope; the call waits until the
 * fragment is at least started.
 */
package com.selvozo.tc.ui.home.panel

import androidx.lifecycle.lifecycleScope

class ReloadAction(private val fragment: ErrorPanelFragment) : () -> Unit  {

	override fun invoke()
		{ fragment.lifecycleScope.launchWhenStarted { fragment.runErrorPanelCoroutine() } }

}
