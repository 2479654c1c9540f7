@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.allefen

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Keeps the suspended state of [AlleFenViewModel.reportLockingFailure]. */
class UpdateLockStateErrorContinuation(
    @JvmField val owner: AlleFenViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField var savedViewModel: AlleFenViewModel? = null
    @JvmField var result: Any? = null
    @JvmField var resultFlags: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        // The sign bit marks this call as a resumption.
        resultFlags = resultFlags or Integer.MIN_VALUE
        // Passes null as the first argument, so after resuming the method can rely only on this
        // object's fields.
        return owner.reportLockingFailure(null, this)
    }
}
