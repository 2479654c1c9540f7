/*
 * Exercises FakeWiFiService's in-memory cycle: the listed networks go from none, to the one
 * connected, and back to none after a disconnect. It also checks how GetWiFiResult and
 * CurrentConnectionPresentation read a network. The second test parses WiFiNetwork JSON with Moshi
 * in the shape the panel sends, and serialises ConnectToWiFiBody with its null encryption kept.
 */
package wifi.service

import result.ApiResult
import com.selvozo.crow.wifi.data.usecases.get.GetWiFiResult
import com.selvozo.crow.wifi.data.usecases.get.WiFiStrength
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.data.wifi.network.DisconnectFromWiFiBody
import com.selvozo.data.wifi.network.GetWiFiNetworksBody
import com.selvozo.data.wifi.network.WiFiNetwork
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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

        // Before any connect, the list is a success holding no networks.
        assertEquals(ApiResult.Success(emptyList<Any>()), service.getWifiNetworks(list))

        service.connectToWifi(ConnectToWiFiBody("1234", "01000101", "Home WiFi", "secret", null))
        val networks = (service.getWifiNetworks(list) as ApiResult.Success).value
        assertEquals(1, networks.size)

        val current = GetWiFiResult(networks.first())
        assertEquals("Home WiFi", current.name)
        assertTrue(current.connected)
        // The service's own network is read as VERY_STRONG.
        assertEquals(WiFiStrength.VERY_STRONG, current.wiFiStrength)

        val shown = CurrentConnectionPresentation.Connected(current.name, current.wiFiStrength)
        assertTrue(shown.showDisconnectOption)
        assertEquals(2131165687, shown.iconId)

        // After the disconnect the list is empty again for the same panel and code.
        service.disconnectFromWifi(DisconnectFromWiFiBody("1234", "01000101"))
        assertEquals(ApiResult.Success(emptyList<Any>()), service.getWifiNetworks(list))
        // With no network the overview falls back to an empty name and the weakest strength.
        assertEquals(WiFiStrength.WEAK, GetWiFiResult(null).wiFiStrength)
    }

    @Test
    fun networksAreReadAsThePanelSendsThem() {
        val type = Types.newParameterizedType(List::class.java, WiFiNetwork::class.java)
        val networks = Moshi.Builder().build().adapter<List<WiFiNetwork>>(type)
            .fromJson("""[{"Ssid":"Home WiFi","Connected":"true","Signal":"-60","EncryptionType":"3"}]""")!!
        val current = GetWiFiResult(networks.first())
        assertEquals("Home WiFi", current.name)
        assertTrue(current.connected)
        // Signal "-60" is read as MEDIUM strength; the service's own network above reads
        // VERY_STRONG.
        assertEquals(WiFiStrength.MEDIUM, current.wiFiStrength)
        // The EncryptionType string "3" becomes the integer 3.
        assertEquals(3, current.encryptionType)
        assertEquals(
            """{"smsCode":"1234","panelId":"01000101","ssid":"Home WiFi","password":"secret","encryption":null}""",
            Moshi.Builder().build().adapter(ConnectToWiFiBody::class.java).serializeNulls()
                .toJson(ConnectToWiFiBody("1234", "01000101", "Home WiFi", "secret", null))
        )
    }
}
