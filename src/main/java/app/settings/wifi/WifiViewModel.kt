/*
 * Holds the Wi‑Fi service, the login and the LiveData that the connect, disconnect and update
 * extension functions write to, and turns raw network results into list models.
 */
package app.settings.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.selvozo.data.wifi.network.WiFiNetwork
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import result.ApiResult

class WifiViewModel(
    val wifiService: WiFiService,
    val login: Login
) : ViewModel() {

    val isConnecting = MutableLiveData(false)
    /**
     * A read-only LiveData that repeats each value of isConnecting.
     */
    val connectingState = isConnecting.map { it }

    val networksResult = MutableLiveData<ApiResult<ApiError, List<WiFiNetwork>>>()
    val networks = networksResult.map {
        // A failure passes through in its SmsCodeError-mapped form, and on success each
        // WiFiNetwork's fields are converted into WifiClientModel's types.
        when (val mapped = it.mapLeftAsSmsCodeError()) {
            is ApiResult.Success -> ApiResult.Success(mapped.value.map {
                WifiClientModel(
                    name = it.name,
                    connected = it.connected.toBoolean(),
                    radioLevel = it.signalStrength.toInt(),
                    encryptionType = it.encryptionType.toInt()
                )
            })
            is ApiResult.Failure -> {
                mapped
            }
        }
    }
}
