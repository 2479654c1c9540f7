/*
 * Serves smart plug calls from the shared in-memory list DemoSmartplugs.demoEvdavo instead of a
 * backend. Each call first suspends for 300 ms, then reads or rewrites that list and returns
 * Success. No path in this class returns a failure. Label changes and on/off switches both go
 * through updatePlug. Switches then log an event to EventLog.
 */
package app.demo.services

import sector.api.SmartplugService
import com.selvozo.models.SetSmartplugLabelDto
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import demo.DemoSmartplugs
import kotlinx.coroutines.delay
import app.panel4.EventLog
import result.ApiResult
import result.ApiResult.Success
import util.updateMatching

internal class DemoEvdaVoService : SmartplugService {

    /**
     * The siteId is ignored, so every site gets the same demo plugs.
     */
    override suspend fun getSmartPlugStatus(siteId: String): ApiResult<ApiError, List<Smartplug>> {
        delay(300L)
        return Success(value = DemoSmartplugs.demoEvdavo)
    }

    override suspend fun setSmartplugLabel(
        setSmartplugLabelDto: SetSmartplugLabelDto
    ): ApiResult<ApiError, Unit> {
        delay(300L)

        updatePlug(setSmartplugLabelDto.serial) {
            it.copy(label = setSmartplugLabelDto.label)
        }

        return Success(value = Unit)
    }

    override suspend fun turnOn(
        site: String,
        id: String
    ): ApiResult<ApiError, Unit> {
        delay(300L)

        // The list is updated before notifying, so the label lookup reads the list as it is after
        // the change.
        updatePlug(id) { it.copy(state = "on") }
        notifyPlugToggled(id, "on")

        return Success(value = Unit)
    }

    override suspend fun turnOff(
        site: String,
        id: String
    ): ApiResult<ApiError, Unit> {
        delay(300L)

        updatePlug(id) { it.copy(state = "off") }
        notifyPlugToggled(id, "off")

        return Success(value = Unit)
    }

    /**
     * Finds the plug's label and logs an event for the new state ("on" or "off").
     */
    private fun notifyPlugToggled(
        id: String,
        state: String,
    ) {
        // An unknown id gives a null label, and the event is still logged with that null user.
        val label = DemoSmartplugs.demoEvdavo.firstOrNull { it.id == id }?.label
        // Any state other than "on" or "off" logs nothing.
        when (state) {
            "on" -> {
                EventLog.addEvent(description = "output_activated", user = label)
            }

            "off" -> {
                EventLog.addEvent(description = "output_deactivated", user = label)
            }
        }
    }

    /**
     * Replaces the shared list with what updateMatching returns for plugs whose id equals plugId,
     * so later reads see the change.
     */
    fun updatePlug(plugId: String, update: (Smartplug) -> Smartplug) {
        DemoSmartplugs.demoEvdavo = DemoSmartplugs.demoEvdavo.updateMatching(
            matches = { it.id == plugId },
            update = update
        )
    }
}
