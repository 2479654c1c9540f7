/*
 * Holds the saved locals and result of a suspended handleLockingEvent call. On resume it stores
 * the result, marks the call as a resumption and calls handleLockingEvent again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.allefen

import com.selvozo.models.LockingEvent
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Keeps the suspended state of [AlleFenViewModel.handleLockingEvent]. */
class QuickLockContinuation(
    @JvmField val owner: AlleFenViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField var savedViewModel: AlleFenViewModel? = null
    @JvmField var lockingEvent: LockingEvent? = null
    @JvmField var result: Any? = null
    @JvmField var resultFlags: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Result.value holds either the success value or the failure wrapper, so both cases reach
        // handleLockingEvent through this field.
        result = value.value
        // The sign bit marks this call as a resumption.
        resultFlags = resultFlags or Integer.MIN_VALUE
        // Setting the sign bit keeps the lower bits, so flags of 0 become Integer.MIN_VALUE.
        return owner.handleLockingEvent(null, this)
    }
}
