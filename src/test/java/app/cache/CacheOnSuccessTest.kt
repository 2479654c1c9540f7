package app.cache

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult

/**
 * Runs in Robolectric although it needs no Android: the starter's cancellation makes kotlinx.coroutines
 * look for android.os.Build, and outside a sandbox that leaves the class unusable for the Robolectric
 * tests that share this JVM (the default execution).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheOnSuccessTest {

    @Test
    fun aSharedFetchStillGivesItsValueWhenItsStarterIsCancelled() = runBlocking {
        val answer = CompletableDeferred<Unit>()
        val cache = CacheOnSuccess<String, String, String>(
            onExceptionFallback = { ApiResult.Failure("thrown: $it") },
            fetcher = { panelId ->
                answer.await()
                ApiResult.Success("panel $panelId")
            },
        )

        val starter = launch { cache.getOrAwait("p1", forceRefresh = false) }
        yield() // the starter begins the fetch
        val sharer = async { cache.getOrAwait("p1", forceRefresh = false) }
        yield() // the second caller shares it
        starter.cancelAndJoin()
        answer.complete(Unit)

        assertEquals(ApiResult.Success("panel p1"), sharer.await())
    }

    @Test
    fun aWaiterCancelledLeavesTheFetchCachedForTheNextCaller() = runBlocking {
        val answer = CompletableDeferred<Unit>()
        val fetches = AtomicInteger()
        val cache = CacheOnSuccess<String, String, String>(
            onExceptionFallback = { ApiResult.Failure("thrown: $it") },
            fetcher = { panelId ->
                fetches.incrementAndGet()
                answer.await()
                ApiResult.Success("panel $panelId")
            },
        )

        val waiter = launch { cache.getOrAwait("p1", forceRefresh = false) }
        yield() // the waiter begins the fetch
        waiter.cancelAndJoin()
        val next = async { cache.getOrAwait("p1", forceRefresh = false) }
        yield()
        answer.complete(Unit)

        assertEquals(ApiResult.Success("panel p1"), next.await())
        assertEquals(1, fetches.get())
    }
}
