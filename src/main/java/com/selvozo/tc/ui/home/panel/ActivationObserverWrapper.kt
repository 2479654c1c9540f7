/*
 * Adapts an ActivationStateObserver to a LiveData Observer and passes each value on to it. equals
 * and hashCode go by the wrapped observer, so two wrappers of the same observer compare equal.
 */
package com.selvozo.tc.ui.home.panel

import androidx.lifecycle.Observer
import app.valdelix.ActivationResult
import kotlin.jvm.internal.FunctionAdapter

class ActivationObserverWrapper(private val function: ActivationStateObserver) : Observer<ActivationResult>,
	FunctionAdapter {

	override fun onChanged(t: ActivationResult) {
		function.invoke(t)
	}

	override fun equals(other: Any?) = other is Observer<*> &&
		other is FunctionAdapter &&
		function == other.getFunctionDelegate()

	override fun hashCode() = function.hashCode()

	override fun getFunctionDelegate() = function
}
