/*
 * Works out which automation level the current panel supports. Each level needs both a login
 * feature flag and the matching panel capability.
 */
package app.automation

import app.repository.PanelService
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.models.Login
import com.selvozo.models.PanelCapability
import kotlinx.coroutines.flow.first
import result.ApiResult

class GetSupportLevelUseCase(
    private val panelRepository: PanelService,
    private val login: Login
) {

    suspend fun getSupportLevel(): AutomationSupportLevel {
        // If the panel lookup fails, the result is NONE rather than an error.
        return when (val result = panelRepository.dataSource.panelFlow.first()) {
            is ApiResult.Success -> {
                val panel = result.value
                when {
                    // Smart plugs are checked first, so SMART_PLUGS wins when both pairs hold.
                    login.hasEvdaVoAutomationFeature() && panel.hasCapability(PanelCapability.ScheduledEvdaVo) -> AutomationSupportLevel.SMART_PLUGS
                    login.hasArmingAutomationFeature() && panel.hasCapability(PanelCapability.ScheduledArming) -> AutomationSupportLevel.ARMING
                    else -> AutomationSupportLevel.NONE
                }
            }
            is ApiResult.Failure -> AutomationSupportLevel.NONE
        }
    }
}
