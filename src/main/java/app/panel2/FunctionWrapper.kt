/*
 * Adapts a FalseProvider to the splash-screen keep-on-screen condition. The condition returns
 * false directly, while equality and hashing go by the wrapped provider, so two wrappers of the
 * same provider compare equal.
 */
package app.panel2

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
    private val function: FalseProvider
) : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean = false

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?) = other is androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition &&
            other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
