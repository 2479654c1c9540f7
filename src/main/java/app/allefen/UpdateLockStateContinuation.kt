/*
 * Keeps the locals of a suspended refresh call: a view model, a state flow and one saved value. On
 * resume it records the result, sets the resumption bit and calls refresh again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.allefen

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the suspended state of [AlleFenViewModel.refresh]. */
class UpdateLockStateContinuation(
    @JvmField val owner: AlleFenViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField var savedViewModel: AlleFenViewModel? = null
    @JvmField var stateFlow: MutableStateFlow<*>? = null
    @JvmField var savedValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resultFlags: Int = 0

    /**
     * OR-ing in Integer.MIN_VALUE leaves the lower bits as they are. For example, flags of 1
     * become 0x80000001, which is -2147483647.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        // The sign bit marks this call as a resumption.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return owner.refresh(this)
    }
}
