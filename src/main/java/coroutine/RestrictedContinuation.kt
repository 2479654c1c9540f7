package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for coroutines with restricted suspension; they always run in [EmptyCoroutineContext].
 */
@Suppress("unused")
abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        // The caller's continuation must not carry any context elements, such as an interceptor.
        require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    /**
     * Final, so no subclass can report a context other than the empty one checked above.
     */
    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
