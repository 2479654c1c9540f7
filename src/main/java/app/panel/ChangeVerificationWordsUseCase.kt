package app.panel

import app.repository.PanelService
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.flow.first

class ChangeVerificationWordsUseCase(
    private val panelRepository: PanelService,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Updates the verification words of the current panel.
     * @param locale Locale
     * @return result of the update, or the failure of loading the panel
     */
    suspend fun changeVerificationWords(
        aboutPets: String,
        locale: String,
        panelId: String
    ): ApiResult<SmsCodeError, Any?> {
        // first() throws if the flow completes without a value, unlike firstOrNull in the sibling
        // use cases; a failed panel load is returned unchanged.
        return when (val value = panelRepository.dataSource.panelFlow.first()) {
            is ApiResult.Failure -> value
            is ApiResult.Success -> {
                settingsRepository.changeSecurityQuestions(
                    panelId = value.value.panelId,
                    question = locale,
                    answer = panelId,
                    pincode = aboutPets
                )
            }
        }
    }
}
