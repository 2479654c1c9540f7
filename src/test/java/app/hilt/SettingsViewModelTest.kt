/*
 * Wires a real SettingsViewModel to real panel, review and tracking classes built over reflection
 * fakes, then checks what the review launcher emits. Only two fakes give answers: the login
 * reports a Google Play review as available, and the panel repository hands out a replaying shared
 * flow. Every other fake call returns null. The collector on the launcher's requests shares one
 * Job with the panel cache, and cancelling that Job after construction stops both. The recorded
 * requests therefore reflect only what the constructor set off.
 */
package app.hilt

import app.dashboard.TrackingCallback
import app.panel.LayoutNodeSet
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.tracking.PanelEventTracker
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import domain.core.TrackMiniAppEventUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reflection.cache.ReviewPromptingCache
import result.ApiResult
import review.ReviewLauncher
import site.SiteRepository
import syvavan.PanelRepository

/** Opening the settings asks once for the in-app review when the login has one available. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    /**
     * Proxy fake as in the other tests: each call reaches answer with the method name and a
     * non-null argument array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun openingAsksForTheReview() {
        val job = Job()
        // replay = 1 would keep the last panel for a late collector, but nothing is emitted, so
        // the cache never receives a panel.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        val login = fake<Login> { name, _ -> if (name == "getHasGooglePlayReviewAvailable") true else null }
        // The cache's scope shares the test Job, so cancelling that Job also ends whatever the
        // cache collects.
        val cache = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Eight null-answering fakes fill the remaining PanelService dependencies; only the cache
        // is real.
        val panelService = app.repository.PanelService(
            cache, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val launcher = ReviewLauncher()
        val requests = mutableListOf<Boolean>()
        // Started before the view model exists so a request made during construction is caught;
        // Unconfined runs the collector at once up to its first suspension.
        CoroutineScope(Dispatchers.Unconfined + job).launch { launcher.requests.collect { requests += it } }
        val tracking = fake<TrackingCallback> { _, _ -> null }

        // The instance is not kept, because the test needs only the side effects of construction.
        SettingsViewModel(
            LayoutNodeSet(panelService, login),
            ReviewPromptingCache(login, SiteRepository(launcher)),
            PanelEventTracker(tracking),
            TrackMiniAppEventUseCase(panelService, tracking),
        )
        job.cancel()

        // One true request means the review was asked for exactly once.
        assertEquals(listOf(true), requests)
    }
}
