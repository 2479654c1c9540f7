package app.inject

import com.selvozo.tc.ui.LegacyDalsaTroActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine ConsentCallbackHandler launches once the PIN is confirmed: it sends the chosen video consent
 * (LegacyDalsaTroActivity.updateConsent). The second argument is the completion of the generated form; launch hands its own.
 */
class UpdateConsentContinuation(
    private val activity: LegacyDalsaTroActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { activity.updateConsent() }.startCoroutineUninterceptedOrReturn(completion)
}
