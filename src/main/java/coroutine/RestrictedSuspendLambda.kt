package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for suspend lambdas with restricted suspension.
 */
@Suppress("unused")
abstract class RestrictedSuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {

    /**
     * arity is the parameter count reported through FunctionBase.
     */
    override fun toString(): String =
        // Without a completion this is still a plain lambda, so it is rendered as one
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
