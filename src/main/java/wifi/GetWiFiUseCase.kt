/*
 * Fetches the panel's WiFi networks once a cached sms code check and a panel id lookup have
 * succeeded. invoke chains these steps with flatMap, so each one runs only if the one before it
 * succeeded. Every failure ends up as a WiFiError.
 */
package wifi

import com.selvozo.crow.wifi.data.usecases.get.GetWiFiResult
import com.selvozo.data.wifi.network.GetWiFiNetworksBody
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import javax.inject.Inject
import result.ApiResult
import result.flatMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import wifi.panelid.GetPanelIdUseCase
import panelstatus.CheckCachedSmsCodeUseCase
import panelstatus.CheckSmsCodeResult

class GetWiFiUseCase @Inject constructor(
    private val wifiService: WiFiService,
    private val smsCodeProvider: CheckCachedSmsCodeUseCase,
    private val panelIdSource: GetPanelIdUseCase,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): ApiResult<WiFiError, GetWiFiResult> {

        // Code check failures become WiFiError before the panel id step, so every step of the
        // chain shares one error type.
        return smsCodeProvider.checkCachedSmsCode()
            .mapToWiFiError()
            .flatMap { smsCode ->
                getPanelId().map {
                    GetWiFiParams(smsCode, it)
                }
            }.flatMap {
                // Only the service call runs on the injected dispatcher; the code check and the
                // panel id lookup run on the caller's context.
                withContext(dispatcher) {
                    // An empty network list gives null rather than an error, so GetWiFiResult may
                    // hold null.
                    wifiService.getWifiNetworks(
                        GetWiFiNetworksBody(
                            userCode = it.smsCode.value,
                            panelId = it.panelId
                        )
                    ).map { wiFiNetworks ->
                        wiFiNetworks.firstOrNull()
                    }.mapLeftAsSmsCodeError()
                        .mapError { error ->
                            when (error) {
                                is SmsCodeError.InvalidSmsCode,
                                is SmsCodeError.TooManyAttempts -> {
                                    // A rejected or rate-limited code is wrapped as
                                    // SmsCodeInvalid, which mapToWiFiError then reports as
                                    // SmsCodeError.
                                    CheckSmsCodeResult.SmsCodeInvalid(
                                        error
                                    )
                                }

                                else -> {
                                    // Any other error passes through RequestError and ends up as
                                    // WiFiError.RequestError with the same ApiError.
                                    CheckSmsCodeResult.RequestError(
                                        error as ApiError
                                    )
                                }
                            }
                        }
                }.mapToWiFiError()


            }.map {
                GetWiFiResult(it)
            }
    }

    /**
     * Any failure from the panel id source becomes NoPanelId, and its original error is dropped.
     */
    private suspend fun getPanelId(): ApiResult<WiFiError, String> =
        panelIdSource.getPanelId().mapError { WiFiError.NoPanelId }

    // Translates sms code check failures into the errors of this use case.
    private fun <T> ApiResult<CheckSmsCodeResult, T>.mapToWiFiError(): ApiResult<WiFiError, T> =
        mapError {
            when (it) {
                is CheckSmsCodeResult.Success -> WiFiError.SmsCodeError
                is CheckSmsCodeResult.RequestError -> WiFiError.RequestError(it.error)
                is CheckSmsCodeResult.SmsCodeInvalid -> WiFiError.SmsCodeError
                is CheckSmsCodeResult.OperationNotPermitted -> WiFiError.OperationNotPermitted
            }
        }
}
