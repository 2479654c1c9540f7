/*
 * Suspending callable that runs a data source block for the receiver in the caller's unchanged
 * coroutine context and returns its result.
 */
package app.cameras.refresh

import app.data.DataSource
import app.data.DataSourceBlock
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class TranslateReference(private val receiver: DataSource) {
    suspend operator fun invoke(): Any? = withContext(
        EmptyCoroutineContext,
        DataSourceBlock(receiver)
    )
}
