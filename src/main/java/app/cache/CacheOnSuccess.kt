package app.cache

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.ApiResult

/**
 * Shares one running fetch per key and keeps its result only while it succeeds.
 * A failed result clears the cached deferred so the next call fetches again.
 */
class CacheOnSuccess<K, E, T>(
    private val onExceptionFallback: (Throwable) -> ApiResult<E, T>,
    private val fetcher: suspend (K) -> ApiResult<E, T>,
) {

    private val mutex = Mutex()

    @Volatile
    private var deferred: Deferred<ApiResult<E, T>>? = null
    private var key: K? = null

    suspend fun getOrAwait(
        key: K,
        forceRefresh: Boolean,
    ): ApiResult<E, T> = coroutineScope {
        // The check and the replacement happen under one lock, so concurrent callers with the same
        // key share one fetch instead of each starting one.
        val currentDeferred = mutex.withLock {
            var deferred = this@CacheOnSuccess.deferred
            if (key != this@CacheOnSuccess.key || deferred == null || forceRefresh) {
                // A new fetch starts when the key differs, nothing is cached, or forceRefresh is
                // set.
                // The fetch runs apart from its starter's job: a starter cancelled does not cancel
                // it, so the callers that share it still get its result.
                deferred = async(NonCancellable) { fetcher(key) }
                this@CacheOnSuccess.key = key
                this@CacheOnSuccess.deferred = deferred
            }

            deferred
        }

        // A thrown exception goes through onExceptionFallback. A Failure returned by the fetcher
        // passes through as is.
        val result: ApiResult<E, T> = when (val result = currentDeferred.safeAwait()) {
            is ApiResult.Failure -> onExceptionFallback(result.error)
            is ApiResult.Success -> result.value
        }
        // A caller cancelled while it waited is no failure of the fetch: it leaves the fetch cached for
        // the callers that share it (else each cancelled waiter, as mapLatest's, made the next one fetch anew).
        ensureActive()

        // Either kind of failure clears the cache, so the next call fetches again.
        if (result is ApiResult.Failure) {
            currentDeferred.resetCompletedDeferred()
        }

        result
    }

    private suspend fun Deferred<ApiResult<E, T>>.resetCompletedDeferred() {
        mutex.withLock {
            // Clear only if this deferred is still the cached one, so a newer fetch for another
            // key or a forced refresh is not dropped.
            if (this == deferred) {
                this@CacheOnSuccess.key = null
                deferred = null
            }
        }
    }

    private suspend fun Deferred<ApiResult<E, T>>.safeAwait(): ApiResult<Throwable, ApiResult<E, T>> {
        return try {
            ApiResult.Success(await())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
    }
}
