package app.demo.services

import app.branding.Branding
import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.LocationDetailsDto
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.data.settings.model.ToggleEventSettingDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The demo settings, as the graph hands them out in demo mode: what one call on a demo panel
 * changes, the next call on that panel reads, and the other panel keeps its own.
 */
class DemoSettingsServiceTest {

    /** The first brand: select answers its first choice. */
    private val branding = Proxy.newProxyInstance(
        Branding::class.java.classLoader, arrayOf(Branding::class.java)
    ) { _, method, args ->
        if (method.name == "select") (args[0] as () -> Any?)() else null
    } as Branding

    private val service: SettingsDataSource = DemoSettingsService(branding)

    private fun <T> ApiResult<*, T>.value(): T = (this as ApiResult.Success<T>).value

    private suspend fun lockPushEnabled(panelId: String): Boolean =
        service.getNotifications(NotificationSettingsDto(panelId)).value()
            .first { it.channel == "push" }.events
            .first { it.eventType == "home.event.type.ddl" }.enabled

    @Test
    fun notificationAndDirectionsReadBackPerPanel() = runBlocking {
        service.setNotificationSetting(ToggleEventSettingDto("1", "push", "home.event.type.ddl", true))
        assertEquals(true, lockPushEnabled("1"))
        assertEquals(false, lockPushEnabled("2"))

        service.setLocationDetails(LocationDetailsDto("2", "", "Second gate on the left"))
        assertEquals("Second gate on the left", service.getDirections(DirectionsDto("2", "")).value().note)
        assertEquals("", service.getDirections(DirectionsDto("1", "")).value().note)
    }
}
