/*
 * Groups panel settings calls. Most methods build a settings DTO, send it through settingsApi and
 * pass any failure through mapLeftAsSmsCodeError. Several take the panel id or pin code from the
 * shared login instead of the caller, and renaming is handed to ChangePanelNameAction.
 */
package app.repository

import app.flow.nonNullValues
import data.settings.appearance.AppearanceSettingsDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first as awaitFirst
import settingsources.PanelSettingsDataSource as PanelSettingsApi
import settingsources.SettingsDataSource as ContactsApi
import app.repository.PanelService as PanelRepository
import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.GenericTcRequestDto
import com.selvozo.data.dto.settings.InviteUserDto
import com.selvozo.data.dto.settings.LocationDetailsDto
import com.selvozo.data.dto.settings.SecurityQuestionDto
import com.selvozo.data.dto.settings.SetArcDalsaTroDto
import com.selvozo.models.AccessGroup
import com.selvozo.models.Login
import com.selvozo.models.error.mapLeftAsSmsCodeError

/**
 * coordinator is used twice: its panel status is set after a rename, and its panel flow supplies
 * changeArcDalsaTro's fallback panel id.
 */
class SettingsRepository(
    val coordinator: PanelRepository,
    val panelSettingsApi: PanelSettingsApi,
    val settingsApi: ContactsApi,
    val localStore: CoroutineScope,
    val login: Login,
    val sessionStore: AppearanceSettingsDataSource
) {

    suspend fun changeDirections(panelId: String, pincode: String, locationDetails: String) =
        settingsApi.setLocationDetails(
            LocationDetailsDto(panelId, pincode, locationDetails)
        ).mapLeftAsSmsCodeError()

    /**
     * The DTO takes its arguments positionally, in a different order from these parameters: panel
     * id, pin code, question, answer.
     */
    suspend fun changeSecurityQuestions(
        panelId: String,
        question: String,
        answer: String,
        pincode: String
    ) = settingsApi.setSecurityQuestion(SecurityQuestionDto(panelId, pincode, question, answer))
        .mapLeftAsSmsCodeError()

    /**
     * Builds a fresh ChangePanelNameAction on each call; the result is either the API failure or
     * the new display name.
     */
    suspend fun changePanelName(panelName: String, displayName: String) =
        ChangePanelNameAction(this, panelName, displayName)()

    /**
     * The SMS code stored with the current login (as inviteUser sends it), or null when none is
     * stored.
     */
    fun fetchPhoneLastDigits(): String? = login.pinCode.ifEmpty { null }

    /**
     * Reads the panel id and pin code from the stored login, not from the caller.
     */
    suspend fun getCodewordStatus() =
        settingsApi.getCodewordStatus(GenericTcRequestDto(login.panelId, login.pinCode))
            .mapLeftAsSmsCodeError()

    suspend fun getDirections(locationId: String, pincode: String) = settingsApi.getDirections(
        DirectionsDto(locationId, pincode)
    ).mapLeftAsSmsCodeError()

    /**
     * Only the names, phone and access group come from the caller; the panel id and SMS code come
     * from the login.
     */
    suspend fun inviteUser(
        name: String,
        lastName: String,
        phone: String,
        accessGroup: AccessGroup
    ) = settingsApi.inviteUser(
        InviteUserDto(
            accessGroup = when (accessGroup) {
                // LEGAL_OWNER sends 1, ADMIN sends 2, and every other group falls through to 3.
                AccessGroup.LEGAL_OWNER -> 1
                AccessGroup.ADMIN -> 2
                else -> 3
            },
            panelId = login.panelId,
            firstName = name,
            lastName = lastName,
            phoneNumber = phone,
            smsCode = login.pinCode
        )
    ).mapLeftAsSmsCodeError()

    /**
     * Unlike the other setters, failures here are not remapped. A null pincode goes out as an
     * empty string, and a null panelId suspends the call until the panel flow emits a non-null
     * panel.
     */
    suspend fun changeArcDalsaTro(
        consentValue: Boolean,
        panelId: String? = null,
        pincode: String? = null
    ) = settingsApi.setArcDalsaTro(
        SetArcDalsaTroDto(
            // Without an explicit panel id, the first panel the coordinator emits is used
            panelId = panelId ?: coordinator.dataSource.panelFlow.nonNullValues().awaitFirst().panelId,
            consent = consentValue,
            smsCode = pincode ?: ""
        )
    )
}
