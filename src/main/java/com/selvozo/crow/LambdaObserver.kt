package com.selvozo.crow

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Lets a Kotlin function be used as a LiveData observer, comparing equal by the wrapped function.
internal class LambdaObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    /**
     * A fresh wrapper around an equal function matches an existing one, so it can stand in for it.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, matching what equals compares.
     */
    override fun hashCode() = function.hashCode()
}
