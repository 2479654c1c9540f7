package app.ui.components

import Hf.F_2
import Hf.H0_2
import Hf.n0_2
import result.ApiResult
import sector.api.PanelUserService
import app.callbacks.CompletionCallback
import app.lanredex.LaunchedBlock
import com.selvozo.models.lanredex.HumidityDeviceDTO
import app.ui.compose.SensorIconSpec
import com.google.android.gms.internal.measurement.F5_2
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.measurement.internal.J_2
import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import gg.w_2

/** Panel user service whose calls all succeed without doing anything. It also never
 *  supplies an authentication request, and [b] reads the measurement value picked by [kind]. */
class PanelUserApi(private val kind: Int) : PanelUserService, J_2, gg.a_2 {

    /**
     * Null is returned for every route and response.
     */
    override fun a(route: w_2, response: okhttp3.l_2): okhttp3.j_2? = null

    override suspend fun addUser(dto: AddPanelUserDto) = ApiResult.Success(Unit)

    /**
     * Kind 5 reads one source unchanged; every other kind reads the other source as an Int.
     */
    override fun b(): Any = when (kind) {
        5 -> (F5_2.t.get() as I5_2).b()
        else -> (h4_2.t.get() as g4_2).A().toInt()
    }

    override suspend fun deactivateUser(dto: DeactivatePanelUserDto) = ApiResult.Success(Unit)

    override suspend fun deleteUser(dto: DeletePanelUserDto) = ApiResult.Success(Unit)
}

/** Icon and status badge for a humidity device: Caution when low on battery, else White. */
fun HumidityDeviceDTO.humidityBadge(): SensorIconSpec = SensorIconSpec(
    iconRes = componentType.iconRes(null),
    style = if (lowBattery) JupiterIconBadgeStyle.Caution else JupiterIconBadgeStyle.White,
)

/** Live data filled by [block], run on the main dispatcher under a supervisor job that is a
 *  child of [context]'s job; [timeoutInMs] is handed to the block runner. */
fun buildLiveData(context: le.f_2, timeoutInMs: Long, block: ue.p_2<Any?, Any?, Any?>): androidx.lifecycle.i_2<Any?> {
    val liveData = androidx.lifecycle.i_2<Any?>()
    // The parent job comes from context, so cancelling that context also cancels the block.
    val parentJob = context.Q(n0_2.a_2.s)
    val supervisorJob = H0_2(parentJob)
    val mainDispatcher = Mf.q_2.a.D0()
    val scope = F_2.a(le.f_2.a_2.a_3.d(mainDispatcher, context).I(supervisorJob))
    liveData.m = androidx.lifecycle.e_2(liveData, block, timeoutInMs, scope, CompletionCallback(liveData, 2))
    return liveData
}

/**
 * Uses a fixed default context and a 5000 ms timeout.
 */
fun buildLiveData(block: ue.p_2<Any?, Any?, Any?>): androidx.lifecycle.i_2<Any?> =
    buildLiveData(le.h_2.s, 5000L, block)

fun launchCoroutine(scope: Mf.c_2, block: ue.p_2<Any?, Any?, Any?>) {
    // Nothing is returned, so the launched work can only be cancelled through scope.
    Hf.e_2.c(scope, null, null, LaunchedBlock(block, null), 3)
}
