/*
 * Coroutine scope that cancels its whole context, including its job, when closed, so close() ends
 * all work launched in it.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class LifecycleScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext.cancel(null)
    }
}
