/*
 * Wires PanelService to a CachedPanelRepository fed one panel (P2, code length 6, brameNiaEnabled)
 * through a replaying flow, then runs two use cases on an unconfined dispatcher.
 * GetPanelModelUseCase must carry the panel's id, code length and brameNiaEnabled flag into
 * panelId, codeLength and isSelfArmingSupported. LockUseCase must send unlock for lock L1 through
 * the control proxy, with an empty first field in the request.
 */
package domain.core

import android.os.Looper
import app.locks.LockUseCase
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.models.LockingEvent
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The live app's panel: the panel model is read from the current panel (id, code length, whether
 * it arms itself), and a quick lock is sent for that panel without a code.
 */
@RunWith(RobolectricTestRunner::class)
class LiveAppPanelTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun panelModelAndQuickLockFollowTheCurrentPanel() {
        val sent = mutableListOf<Pair<String, Any?>>()
        // Records each call's method name with its first argument and answers Success(Unit) to
        // every call, so the lock result can be compared with Success(Unit).
        val control = fake<sector.api.PanelService> { name, args ->
            sent += name to args.firstOrNull()
            ApiResult.Success(Unit)
        }
        val login = fake<Login> { _, _ -> null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit succeeds outside a coroutine because replay = 1 buffers the value when there is
        // no collector yet.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2", panelCodeLength = 6, brameNiaEnabled = true)))
        val job = Job()
        val cached = CachedPanelRepository(fake { _, _ -> null }, fake { _, _ -> null },
            fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener> { _, _ -> null }, login, fake<SyvaVan> { _, _ -> null },
            CoroutineScope(Dispatchers.Unconfined + job))
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            control, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // Drains any tasks queued on the Robolectric main looper before the use cases run.
        shadowOf(Looper.getMainLooper()).idle()

        val model = runBlocking { GetPanelModelUseCase(panelService, Dispatchers.Unconfined)() }
        val value = (model as ApiResult.Success).value
        assertEquals(listOf("P2", 6, true), listOf(value.panelId, value.codeLength, value.isSelfArmingSupported))

        val result = runBlocking { LockUseCase(panelService, Dispatchers.Unconfined).lock(LockingEvent.Unlock("L1")) }
        job.cancel()
        assertEquals(ApiResult.Success(Unit), result)
        // Exactly one call was sent: unlock, with a request holding an empty string, the current
        // panel P2 and lock L1.
        assertEquals("unlock" to ChangeLockStatusRequestDto("", "P2", "L1"), sent.single())
    }
}
