package wifi.service

import arrow.core.Either
import com.selvozo.crow.wifi.data.usecases.get.GetWiFiResult
import com.selvozo.crow.wifi.data.usecases.get.WiFiStrength
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.data.wifi.network.DisconnectFromWiFiBody
import com.selvozo.data.wifi.network.GetWiFiNetworksBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Wi-Fi without a backend: connect, read the current network as the overview shows it, disconnect. */
class FakeWiFiServiceTest {

    @Test
    fun connectListAndDisconnect() = runBlocking {
        val service = FakeWiFiService()
        val list = GetWiFiNetworksBody(userCode = "1234", panelId = "01000101")

        assertEquals(Either.Right(emptyList<Any>()), service.getWifiNetworks(list))

        service.connectToWifi(ConnectToWiFiBody("1234", "01000101", "Home WiFi", "secret", null))
        val networks = (service.getWifiNetworks(list) as Either.Right).value
        assertEquals(1, networks.size)

        val current = GetWiFiResult(networks.first())
        assertEquals("Home WiFi", current.name)
        assertTrue(current.connected)
        assertEquals(WiFiStrength.VERY_STRONG, current.wiFiStrength)

        val shown = CurrentConnectionPresentation.Connected(current.name, current.wiFiStrength)
        assertTrue(shown.showDisconnectOption)
        assertEquals(2131165687, shown.iconId)

        service.disconnectFromWifi(DisconnectFromWiFiBody("1234", "01000101"))
        assertEquals(Either.Right(emptyList<Any>()), service.getWifiNetworks(list))
        // With no network the overview falls back to an empty name and the weakest strength.
        assertEquals(WiFiStrength.WEAK, GetWiFiResult(null).wiFiStrength)
    }
}
