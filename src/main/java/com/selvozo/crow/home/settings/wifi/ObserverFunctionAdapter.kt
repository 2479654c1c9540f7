/*
 * Adapts a one-argument function to a LiveData Observer, with equality and hash taken from the
 * wrapped function.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: kotlin.jvm.functions.Function1<Any?, Unit>
): androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) = function(value).let { }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function compare equal, so a newly built adapter matches one
     * registered earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
