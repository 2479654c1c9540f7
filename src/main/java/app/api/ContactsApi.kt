/*
 * Panel settings calls whose methods are all suspend functions returning ApiResult<ApiError, T>,
 * so a failed call comes back as a value for the caller to branch on rather than as a thrown
 * error. The members marked override restate SettingsDataSource's signatures, so a caller holding
 * either type reaches the same implementation. The others add the panel user list, invitation
 * resend and withdrawal, and smart plug timers.
 */
package app.api

import com.selvozo.data.dto.GetPanelUserRequestDto
import com.selvozo.data.dto.settings.BookTimeSlotDto
import com.selvozo.data.dto.settings.GenericTcRequestDto
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.models.AppUser
import com.selvozo.models.LockLanguages
import com.selvozo.models.PanelUsers
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.TimeSlot
import com.selvozo.models.error.ApiError
import result.ApiResult
import settingsources.SettingsDataSource

/**
 * The panel's settings calls that demo mode answers: those of [SettingsDataSource] and the older
 * settings screens' (lock languages, panel users, installation time slots, property contacts,
 * invitations, smart plug timers).
 */
interface ContactsApi : SettingsDataSource {
    override suspend fun getLockLanguage(dto: GenericTcRequestDto): ApiResult<ApiError, LockLanguages>

    /**
     * Takes a request DTO, unlike the property contact and time slot calls, which take a single
     * string.
     */
    suspend fun getPanelUsers(dto: GetPanelUserRequestDto): ApiResult<ApiError, PanelUsers>

    override suspend fun getInstallationTimeSlots(arg: String): ApiResult<ApiError, List<TimeSlot>>

    override suspend fun bookTimeSlot(dto: BookTimeSlotDto): ApiResult<ApiError, Unit>

    override suspend fun getPropertyContacts(arg: String): ApiResult<ApiError, List<AppUser>>

    suspend fun resendUserInvite(arg: UserInvitationDto): ApiResult<ApiError, Unit>

    suspend fun unInviteUser(arg: UserInvitationDto): ApiResult<ApiError, Unit>

    override suspend fun invitePropertyContact(arg: InvitePropertyContactDto): ApiResult<ApiError, Unit>

    /**
     * Timers are read per panel and device; the setter receives the whole timer list, not a single
     * timer.
     */
    suspend fun getSmartplugDetails(panelId: String, deviceId: String): ApiResult<ApiError, List<SmartplugTimer>>

    suspend fun setSmartplugDetails(panelId: String, id: String, timerList: List<SmartplugTimer>): ApiResult<ApiError, Unit>
}
