package app.panel2

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
    private val function: FalseProvider
) : t2.b_2.a_2, FunctionAdapter {
    /**
     * Always returns false without calling the wrapped function.
     */
    override fun a(): Boolean = false

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal when both delegate to equal functions, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?) = other is t2.b_2.a_2 &&
            other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
