/*
 * Builds PinCodeViewModel on real use cases and repositories whose service and storage edges are
 * reflection proxies. It shows PinScreen.Content in a Robolectric activity, clicks the keypad
 * through the Compose semantics tree and checks what reached the arming proxy. Key clicks go to
 * onUpdatePin, which hands each one to the view model's actionHandler as a PinEntry.Digit. The
 * main looper has to be advanced after setContent and after every click so the composition and the
 * view model can catch up.
 */
package app.pincode.ui

import android.os.Looper
import app.arming.ArmPanelEventUseCase
import app.dashboard.TrackingCallback
import app.legacy.panel.LegacyPanelRepository
import app.locks.LockDependencies
import app.locks.LockEventUseCase
import app.locks.LockUseCase
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arming.pin.PinEntry
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.ArmingService
import sector.api.CameraService
import sector.api.DoorsAndWindowsService
import sector.api.EventHistoryService
import sector.api.PanelService
import sector.api.SmartplugService
import sector.api.TemperatureService
import syvavan.PanelRepository
import java.lang.reflect.Proxy
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import kotlinx.collections.immutable.toImmutableList
import org.robolectric.Robolectric
import pin.viewmodel.PinCodeViewModel

/** The PIN screen: the code keyed in on its keypad goes to the view model, which disarms with it. */
@RunWith(RobolectricTestRunner::class)
class PinScreenTest {

    /**
     * Every call on the proxy, Object methods included, reaches answer by method name only, so
     * overloads look alike. Proxy passes null args for a method with no arguments, and that null
     * is turned here into an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Searches the view tree depth-first for the first ViewRootForTest, which reaches the Compose
     * root added by setContent without a Compose test rule. Returns null if no such root is
     * attached.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun keyedInPinDisarmsThroughTheViewModel() {
        val job = Job()
        val requests = mutableListOf<Pair<String, ArmStatusRequestDto>>()
        val tracked = mutableListOf<Any>()
        val login = fake<Login> { _, _ -> null }
        val cache = CachedPanelRepository(
            remoteSource = fake<PanelService> { _, _ -> null },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ ->
                if (name == "getPanelUpdates") MutableSharedFlow<ApiResult<ApiError, Panel>>() else null
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Every ArmingService method must take an ArmStatusRequestDto as its first argument, or
        // the cast throws. PIN 1234 succeeds and any other PIN gets a Forbidden failure.
        val arming = fake<ArmingService> { name, args ->
            val request = args[0] as ArmStatusRequestDto
            requests += name to request
            if (request.pinCode == "1234") ApiResult.Success(Unit)
            else ApiResult.Failure(ApiError.Forbidden(null, null, "api/Panel/Disarm"))
        }
        val panelService = app.repository.PanelService(
            cache, fake<DoorsAndWindowsService> { _, _ -> null }, fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null }, fake<PanelService> { _, _ -> null }, arming,
            fake<TemperatureService> { _, _ -> null }, fake<CameraService> { _, _ -> null }, login
        )
        val armingUseCase = ArmPanelEventUseCase(
            cache, panelService,
            LegacyPanelRepository(cache, fake<PanelService> { _, _ -> null }, fake<SyvaVan> { _, _ -> null }, login),
            Dispatchers.Unconfined
        )
        // Set up for panel p1, a PIN length of 4 and the Disarm event. The tracking proxy's !!
        // fails if an update arrives as null.
        val viewModel = PinCodeViewModel(
            "p1", 4, PinEvent.Arming.Disarm, armingUseCase,
            LockEventUseCase(
                LockUseCase(panelService, Dispatchers.Unconfined),
                LockDependencies(panelService, Dispatchers.Unconfined),
                Dispatchers.Unconfined
            ),
            fake<TrackingCallback> { name, args -> if (name == "onTrackingUpdate") tracked += args[0]!!; null }
        )

        // setup() takes the activity through create, start and resume before any content is set.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                PinScreen.Content(
                    modifier = Modifier,
                    pins = viewModel.pinState.codes.map { it.code }.toImmutableList(),
                    pinEvent = viewModel.event,
                    pinEffect = viewModel.effect.value,
                    onUpdatePin = { index, digit -> viewModel.actionHandler(PinEntry.Digit(index, digit)) },
                    onBackAction = {},
                    onSubmitSuccess = {},
                )
            }
        }
        idle()
        "1234".forEach { digit ->
            val root = activity.window.decorView.composeRoot()!!
            // The root is looked up again for every digit, searching unmerged nodes. single()
            // fails if the tag, for example PinCode.Screen.Keypad.Button2, is missing or appears
            // more than once.
            val key = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .single { it.config.getOrNull(SemanticsProperties.TestTag) == "PinCode.Screen.Keypad.Button$digit" }
            // Invokes the click action directly instead of sending touch events.
            key.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        // Cancelled before the asserts, so the cache's scope stops even if one of them fails.
        job.cancel()
        // Destroyed, so that its composition stops and leaves the main looper to the next tests.
        controller.pause().stop().destroy()
        // Exactly one arming call is expected, so no digit before the fourth may submit.
        assertEquals(listOf("disarm" to ArmStatusRequestDto("p1", "1234")), requests)
        assertEquals(listOf("1", "2", "3", "4"), viewModel.pinState.codes.map { it.code })
    }

    /**
     * Runs twenty steps of one 16 ms frame each, 320 ms of looper time in all. The 10 ms of real
     * sleep between steps gives work off the main thread time to post back.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
