package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class for coroutines whose continuation can be intercepted by the context's [ContinuationInterceptor].
 */
@Suppress("unused")
abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    /**
     * A null completion yields a null context, and reading context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when constructed without a context.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns this continuation as wrapped by the context's [ContinuationInterceptor],
     * or `this` when the context has none. The result is cached.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // A wrapper exists only if an interceptor produced it, so none is present when
        // interception returned this.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }

        // Afterwards intercepted() returns CompletedContinuation from the cache and never
        // intercepts again.
        this.intercepted = CompletedContinuation
    }
}
