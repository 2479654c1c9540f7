package wifi.connect

import arrow.core.Either
import panelstatus.CheckArmingStatusUseCase
import panelstatus.CheckCachedSmsCodeUseCase
import panelstatus.PanelIdAndSmsCode
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConnectToWiFiUseCase(
    private val wifiService: WiFiService,
    private val conditionChecker: CheckCachedSmsCodeUseCase,
    private val smsCodeProvider: CheckArmingStatusUseCase,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Arming status is checked first; if it fails, the cached SMS code is never checked. On
     * success, the panel ID comes from the arming status and the code from the cache.
     */
    suspend fun checkConditions(): Either<ApiError, PanelIdAndSmsCode> = withContext(dispatcher) {
        when (val armingStatus = smsCodeProvider.checkArmingStatus()) {
            is Either.Left -> armingStatus
            is Either.Right -> when (val smsCode = conditionChecker.checkCachedSmsCode()) {
                is Either.Left -> smsCode
                is Either.Right -> Either.Right(PanelIdAndSmsCode(armingStatus.value.panelId, smsCode.value))
            }
        }
    }

    /**
     * Runs on the injected dispatcher. Any service error is passed through mapLeftAsSmsCodeError
     * before it reaches the caller.
     */
    suspend fun makeRequest(params: ConnectToWiFiParams): Either<ApiError, Unit> = withContext(dispatcher) {
        wifiService.connectToWifi(
            ConnectToWiFiBody(
                smsCode = params.smsCode.value,
                panelId = params.panelId,
                ssid = params.ssid,
                password = params.password,
                encryption = null
            )
        ).mapLeftAsSmsCodeError()
    }
}
