/*
 * Wraps any (T) -> Unit as a LiveData Observer. Wrappers compare equal only when they hold the
 * same function.
 */
package com.selvozo.tc.ui.home.panel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ErrorObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

	override fun onChanged(t: T) {
		function.invoke(t)
	}

	override fun equals(other: Any?) = other is Observer<*> &&
		other is FunctionAdapter &&
		function == other.getFunctionDelegate()

	override fun hashCode() = function.hashCode()

	override fun getFunctionDelegate() = function
}
