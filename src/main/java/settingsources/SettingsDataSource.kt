package settingsources

import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.GenericTcRequestDto
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.data.dto.settings.InviteUserDto
import com.selvozo.data.dto.settings.LocationDetailsDto
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.data.dto.settings.SecurityQuestionDto
import com.selvozo.data.dto.settings.SetArcDalsaTroDto
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.AppUser
import com.selvozo.models.CodewordStatus
import com.selvozo.models.Directions
import com.selvozo.models.LockLanguages
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.SetChimeDto
import com.selvozo.models.TimeSlot
import com.selvozo.data.dto.settings.BookTimeSlotDto
import com.selvozo.models.error.ApiError
import contacts.ContactsApi
import result.ApiResult

/**
 * The panel's settings calls (directions, security questions, video consent, invited users, the
 * contact persons) that the settings and people repositories make.
 */
interface SettingsDataSource : ContactsApi {
    suspend fun setLocationDetails(dto: LocationDetailsDto): ApiResult<ApiError, Unit>

    suspend fun setSecurityQuestion(dto: SecurityQuestionDto): ApiResult<ApiError, Unit>

    suspend fun getCodewordStatus(dto: GenericTcRequestDto): ApiResult<ApiError, CodewordStatus>

    suspend fun getDirections(dto: DirectionsDto): ApiResult<ApiError, Directions>

    suspend fun getAppUsers(panelId: String): ApiResult<ApiError, List<AppUser>>

    suspend fun inviteUser(dto: InviteUserDto): ApiResult<ApiError, Unit>

    suspend fun invitePropertyContact(arg: InvitePropertyContactDto): ApiResult<ApiError, Unit>

    suspend fun setArcDalsaTro(dto: SetArcDalsaTroDto): ApiResult<ApiError, Unit>

    suspend fun getNotifications(dto: NotificationSettingsDto): ApiResult<ApiError, List<ChannelSettingDto>>

    suspend fun setNotificationSetting(dto: ToggleEventSettingDto): ApiResult<ApiError, Unit>

    suspend fun setChime(dto: SetChimeDto): ApiResult<ApiError, Unit>

    /** The older scheduled installation screens' calls: the free time slots, a booking, the property contacts. */
    suspend fun getInstallationTimeSlots(arg: String): ApiResult<ApiError, List<TimeSlot>>

    suspend fun bookTimeSlot(dto: BookTimeSlotDto): ApiResult<ApiError, Unit>

    suspend fun getPropertyContacts(arg: String): ApiResult<ApiError, List<AppUser>>

    /** The door lock languages of the panel and the one set. */
    suspend fun getLockLanguage(dto: GenericTcRequestDto): ApiResult<ApiError, LockLanguages>

    /** The switching times of the panel's smart plug with [serial], and their replacement. */
    suspend fun getSmartplugTimers(panelId: String, serial: String): ApiResult<ApiError, List<SmartplugTimer>>

    suspend fun setSmartplugTimers(panelId: String, serial: String, timers: List<SmartplugTimer>): ApiResult<ApiError, Unit>
}
