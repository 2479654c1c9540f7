/*
 * Has two entry points, and both run on the injected dispatcher. The no-argument invoke checks
 * arming status, then the cached SMS code, and stops at the first failure; if both succeed, it
 * pairs the panel id with the code. The ConnectParams invoke copies the params into a request
 * body, sends it through the WiFi service and turns an ApiError failure into an SmsCodeError.
 */
package wifi.connect

import panelstatus.CheckArmingStatusUseCase
import panelstatus.CheckCachedSmsCodeUseCase
import panelstatus.PanelIdAndSmsCode
import panelstatus.UseCaseFailure
import result.ApiResult
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConnectToWiFiUseCase(
    private val wifiService: WiFiService,
    private val conditionChecker: CheckCachedSmsCodeUseCase,
    private val smsCodeProvider: CheckArmingStatusUseCase,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): ApiResult<UseCaseFailure, PanelIdAndSmsCode> = withContext(dispatcher) {
        // If the arming-status check fails, its failure is returned unchanged and the cached code
        // is not checked.
        when (val armingStatus = smsCodeProvider.checkArmingStatus()) {
            is ApiResult.Failure -> armingStatus
            is ApiResult.Success -> when (val smsCode = conditionChecker.checkCachedSmsCode()) {
                is ApiResult.Failure -> smsCode
                is ApiResult.Success -> ApiResult.Success(PanelIdAndSmsCode(armingStatus.value.panelId, smsCode.value))
            }
        }
    }

    suspend operator fun invoke(params: ConnectParams): ApiResult<SmsCodeError, Unit> = withContext(dispatcher) {
        // Success passes through as Unit, and mapLeftAsSmsCodeError changes the failure type from
        // ApiError to SmsCodeError to match the declared return type.
        wifiService.connectToWifi(
            ConnectToWiFiBody(
                smsCode = params.smsCode.value,
                panelId = params.panelId,
                ssid = params.ssid,
                password = params.password,
                encryption = params.encryptionType
            )
        ).mapLeftAsSmsCodeError()
    }
}
