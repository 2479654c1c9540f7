package app.ui.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import result.ApiResult
import sector.api.PanelUserService
import com.selvozo.models.lanredex.HumidityDeviceDTO
import app.ui.compose.SensorIconSpec
import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Panel user service whose calls all succeed without doing anything. It also never
 *  supplies an authentication request. [kind] told apart the classes that the shrinker merged
 *  into this one; their play-services-measurement flags are left out:
 *  those measurement internals have no public counterpart. */
class PanelUserApi(private val kind: Int) : PanelUserService, Authenticator {

    /**
     * Null is returned for every route and response.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null

    override suspend fun addUser(dto: AddPanelUserDto) = ApiResult.Success(Unit)

    override suspend fun deactivateUser(dto: DeactivatePanelUserDto) = ApiResult.Success(Unit)

    override suspend fun deleteUser(dto: DeletePanelUserDto) = ApiResult.Success(Unit)
}

/** Icon and status badge for a humidity device: Caution when low on battery, else White. */
fun HumidityDeviceDTO.humidityBadge(): SensorIconSpec = SensorIconSpec(
    iconId = componentType.iconRes(null),
    style = if (lowBattery) JupiterIconBadgeStyle.Caution else JupiterIconBadgeStyle.White,
)

/** Live data filled by [block], run on the main dispatcher under a supervisor job that is a
 *  child of [context]'s job; [timeoutInMs] is handed to the block runner. */
fun buildLiveData(context: CoroutineContext, timeoutInMs: Long, block: suspend LiveDataScope<Any?>.() -> Unit): LiveData<Any?> =
    liveData(context, timeoutInMs, block)

/**
 * Uses a fixed default context and a 5000 ms timeout.
 */
fun buildLiveData(block: suspend LiveDataScope<Any?>.() -> Unit): LiveData<Any?> =
    buildLiveData(EmptyCoroutineContext, 5000L, block)

fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    // Nothing is returned, so the launched work can only be cancelled through scope.
    scope.launch(block = block)
}
