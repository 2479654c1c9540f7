/*
 * Checks whether a panel may be disconnected from Wi-Fi, then sends the disconnect request, both
 * on the injected dispatcher. invoke runs the arming-status check and then the cached SMS code
 * check. On success it combines the panel id from the first with the code from the second.
 * makeRequest builds the request body from given params and reports failures as SmsCodeError.
 * Nothing here makes callers run invoke before makeRequest.
 */
package app.wifi.disconnect

import com.selvozo.data.wifi.network.DisconnectFromWiFiBody
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import panelstatus.CheckArmingStatusUseCase
import panelstatus.CheckCachedSmsCodeUseCase
import panelstatus.PanelIdAndSmsCode
import panelstatus.UseCaseFailure
import result.ApiResult

class DisconnectFromWiFiUseCase(
    private val wifiService: WiFiService,
    private val smsCodeValidator: CheckCachedSmsCodeUseCase,
    private val conditionsChecker: CheckArmingStatusUseCase,
    private val dispatcher: CoroutineDispatcher,
) {
    // Both checks must succeed; the first failure is returned unchanged
    suspend operator fun invoke(): ApiResult<UseCaseFailure, PanelIdAndSmsCode> =
        withContext(dispatcher) {
            // The SMS code check runs only when the arming-status check succeeds, so at most one
            // failure is ever reported.
            when (val status = conditionsChecker.checkArmingStatus()) {
                is ApiResult.Success -> {
                    val armingStatus = status.value
                    when (val smsCode = smsCodeValidator.checkCachedSmsCode()) {
                        is ApiResult.Success ->
                            ApiResult.Success(PanelIdAndSmsCode(armingStatus.panelId, smsCode.value))
                        is ApiResult.Failure -> smsCode
                    }
                }
                is ApiResult.Failure -> status
            }
        }

    suspend fun makeRequest(params: DisconnectFromWiFiParams): ApiResult<SmsCodeError, Unit> =
        withContext(dispatcher) {
            // The body takes the code value first and the panel id second.
            val body = DisconnectFromWiFiBody(params.validatedSmsCode.value, params.panelId)
            // The service result's failure side is converted so that it fits the SmsCodeError
            // return type.
            wifiService.disconnectFromWifi(body).mapLeftAsSmsCodeError()
        }
}
