/*
 * Serves the contacts and settings API from local in-memory data, so the app can run without a
 * backend. Most calls wait 300 ms to imitate network latency and then return a Success built from
 * local state; a few return at once. Calls that carry a panel id pass it to byDemoPanel, which
 * runs one of two branches, so reads and writes go either to NotificationDefaults or to
 * NotificationSettingsCopy, and for directions to PasswordRequestFactory or SystemBarPadding.
 * Those holders are shared objects, so a setter's change is seen by the matching getter, while
 * plug timers live in this instance; other write calls keep nothing.
 */
package app.demo.services

import app.api.ContactsApi
import app.misc.selectByType as byDemoPanel
import result.ApiResult
import app.panel4.NotificationDefaults
import app.panel4.NotificationSettingsCopy
import app.password.PasswordRequestFactory
import app.branding.Branding
import app.ui.SystemBarPadding
import com.selvozo.data.dto.ContactDto
import com.selvozo.data.dto.ContactPersonsDto
import com.selvozo.data.dto.ContactPersonsRequestDto
import com.selvozo.data.dto.GetPanelUserRequestDto
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.data.dto.settings.BookTimeSlotDto
import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.GenericTcRequestDto
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.data.dto.settings.InviteUserDto
import com.selvozo.data.dto.settings.LocationDetailsDto
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.data.dto.settings.SecurityQuestionDto
import com.selvozo.data.dto.settings.SetArcDalsaTroDto
import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.AppUser
import com.selvozo.models.CodewordStatus
import com.selvozo.models.Contact
import com.selvozo.models.ContactPersons
import com.selvozo.models.Directions
import com.selvozo.models.LockLanguages
import com.selvozo.models.PanelUsers
import com.selvozo.models.SetChimeDto
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.TimeSlot
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay

/**
 * The injected store is read only by getPanelUsers, where store.select picks which maxEvents value
 * is reported.
 */
class DemoSettingsService(
    private val store: Branding,
) : ContactsApi {
    /**
     * Returns a default LockLanguages at once, skipping the simulated delay that most getters use.
     */
    override suspend fun getLockLanguage(dto: GenericTcRequestDto) = ApiResult.Success(LockLanguages())

    /** The demo plugs' switching times by serial, kept while the app runs. */
    private val smartplugTimers = mutableMapOf<String, List<com.selvozo.models.SmartplugTimer>>()

    /**
     * The panel id is ignored, so timers are keyed by serial alone and shared across panels; an
     * unknown serial yields an empty list rather than a failure.
     */
    override suspend fun getSmartplugTimers(panelId: String, serial: String): ApiResult<ApiError, List<com.selvozo.models.SmartplugTimer>> {
        delay(300)
        return ApiResult.Success(smartplugTimers[serial].orEmpty())
    }

    override suspend fun setSmartplugTimers(panelId: String, serial: String, timers: List<com.selvozo.models.SmartplugTimer>): ApiResult<ApiError, Unit> {
        delay(300)
        // toList stores a separate list, so a caller later changing its own mutable list does not
        // alter the saved timers; each call replaces the whole list for that serial.
        smartplugTimers[serial] = timers.toList()
        return ApiResult.Success(Unit)
    }
    override suspend fun setNotificationSetting(dto: ToggleEventSettingDto): ApiResult<ApiError, Unit> {
        delay(300)
        // Both branches do the same immutable rebuild on their own holder: only the event whose
        // channel and eventType both match gets the new enabled flag. For example, channel A
        // holding events X and Y, with a dto of (A, Y, false), yields A with X untouched and Y
        // disabled. If nothing matches, the list is reassigned unchanged and the call still
        // succeeds.
        byDemoPanel(
            dto.panelId,
            {
                // The whole list must be reassigned because copy builds new objects; changing
                // nothing in place means readers holding the old list never see a partial update.
                NotificationDefaults.channelSettings = NotificationDefaults.channelSettings.map {
                    if (it.channel == dto.channel) {
                        it.copy(
                            events = it.events.map { event ->
                                if (event.eventType == dto.eventType) {
                                    event.copy(enabled = dto.enabled)
                                } else event
                            },
                        )
                    } else it
                }
            },
            {
                NotificationSettingsCopy.channelSettings = NotificationSettingsCopy.channelSettings.map {
                    if (it.channel == dto.channel) {
                        it.copy(
                            events = it.events.map { event ->
                                if (event.eventType == dto.eventType) {
                                    event.copy(enabled = dto.enabled)
                                } else event
                            },
                        )
                    } else it
                }
            },
        )
        return ApiResult.Success(Unit)
    }
    /**
     * Always returns an empty user list after the delay.
     */
    override suspend fun getAppUsers(arg: String): ApiResult<ApiError, List<AppUser>> {
        delay(300)
        return ApiResult.Success(emptyList())
    }

    override suspend fun getNotifications(dto: NotificationSettingsDto): ApiResult<ApiError, List<ChannelSettingDto>> {
        delay(300)
        // The property references are read when the chosen branch runs, so the result reflects
        // earlier setNotificationSetting calls made for the same branch.
        val values = byDemoPanel(dto.panelId, NotificationDefaults::channelSettings, NotificationSettingsCopy::channelSettings)
        return ApiResult.Success(values)
    }
    /**
     * This and the other one-line setters report success at once and store nothing.
     */
    override suspend fun setSecurityQuestion(dto: SecurityQuestionDto) = ApiResult.Success(Unit)
    override suspend fun setArcDalsaTro(dto: SetArcDalsaTroDto) = ApiResult.Success(Unit)
    /**
     * The 8 and true arguments are fixed in both branches; only the panelUsers list differs with
     * the panel.
     */
    override suspend fun getPanelUsers(dto: GetPanelUserRequestDto): ApiResult<ApiError, PanelUsers> {
        delay(300)
        val users = byDemoPanel(
            dto.panelId,
            {
                // maxEvents comes from store.select in both branches, so it does not follow the
                // panel split that the user list does.
                PanelUsers(
                    8,
                    store.select(NotificationDefaults::maxEvents, NotificationSettingsCopy::maxEvents),
                    true,
                    NotificationDefaults.panelUsers,
                )
            },
            {
                PanelUsers(
                    8,
                    store.select(NotificationDefaults::maxEvents, NotificationSettingsCopy::maxEvents),
                    true,
                    NotificationSettingsCopy.panelUsers,
                )
            },
        )
        return ApiResult.Success(users)
    }
    override suspend fun setChime(dto: SetChimeDto) = ApiResult.Success(Unit)
    override suspend fun getInstallationTimeSlots(arg: String): ApiResult<ApiError, List<TimeSlot>> {
        delay(300)
        return ApiResult.Success(emptyList())
    }
    override suspend fun bookTimeSlot(dto: BookTimeSlotDto) = ApiResult.Success(Unit)
    override suspend fun getPropertyContacts(arg: String): ApiResult<ApiError, List<AppUser>> {
        delay(300)
        return ApiResult.Success(emptyList())
    }
    override suspend fun inviteUser(dto: InviteUserDto) = ApiResult.Success(Unit)
    override suspend fun resendUserInvite(arg: UserInvitationDto) = ApiResult.Success(Unit)
    override suspend fun unInviteUser(arg: UserInvitationDto) = ApiResult.Success(Unit)
    /**
     * Always fails with ApiError.Unknown, so callers of this invite take their error path every
     * time.
     */
    override suspend fun invitePropertyContact(arg: InvitePropertyContactDto) = ApiResult.Failure(ApiError.Unknown())
    /**
     * Reads the contact list that setContactPersons last wrote for this branch and maps it to
     * DTOs, turning null first or last names into empty strings and passing phones and type
     * through as they are.
     */
    override suspend fun getContactPersons(request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersonsDto> {
        delay(300)
        return ApiResult.Success(
            ContactPersonsDto(
                contacts = byDemoPanel(
                    request.panelId,
                    NotificationDefaults::contacts,
                    NotificationSettingsCopy::contacts,
                ).map { person ->
                    ContactDto(
                        firstName = person.firstName.orEmpty(),
                        lastName = person.lastName.orEmpty(),
                        home = person.home,
                        work = person.work,
                        mobile = person.mobile,
                        type = person.type,
                    )
                },
            ),
        )
    }

    override suspend fun setContactPersons(request: SetContactPersonsDto): ApiResult<ApiError, Unit> {
        delay(300)
        // Fresh Contact objects are built into one new list, which replaces the branch's previous
        // contacts wholesale rather than merging with them.
        val contacts = request.contactPersons.mapTo(ArrayList()) { person ->
            Contact().apply {
                firstName = person.firstName
                lastName = person.lastName
                home = person.home
                work = person.work
                mobile = person.mobile
                type = person.type
            }
        }
        byDemoPanel(
            request.panelId,
            { NotificationDefaults.contacts = contacts },
            { NotificationSettingsCopy.contacts = contacts },
        )
        return ApiResult.Success(Unit)
    }

    /**
     * Reads the text that setLocationDetails last stored for this branch and wraps it as the note
     * of a new Directions.
     */
    override suspend fun getDirections(dto: DirectionsDto): ApiResult<ApiError, Directions> {
        delay(300)
        val directions = byDemoPanel(
            dto.panelId,
            PasswordRequestFactory::directions,
            SystemBarPadding::directionsSecondary,
        )
        return ApiResult.Success(Directions().apply { note = directions })
    }

    override suspend fun setLocationDetails(dto: LocationDetailsDto): ApiResult<ApiError, Unit> {
        delay(300)
        // Writes to the same holder that getDirections reads for the chosen branch, so the two
        // calls round-trip.
        byDemoPanel(
            dto.panelId,
            { PasswordRequestFactory.directions = dto.directions },
            { SystemBarPadding.directionsSecondary = dto.directions },
        )
        return ApiResult.Success(Unit)
    }

    /**
     * Returns a default CodewordStatus; nothing in this class changes it.
     */
    override suspend fun getCodewordStatus(dto: GenericTcRequestDto): ApiResult<ApiError, CodewordStatus> {
        delay(300)
        return ApiResult.Success(CodewordStatus())
    }

    /**
     * Uses the same source and the same null-name defaulting as getContactPersons, but builds
     * Contact models instead of DTOs.
     */
    override suspend fun getTcContactPersons(request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersons> {
        delay(300)
        return ApiResult.Success(
            ContactPersons().apply {
                contacts = byDemoPanel(
                    request.panelId,
                    NotificationDefaults::contacts,
                    NotificationSettingsCopy::contacts,
                ).map { person ->
                    Contact().apply {
                        firstName = person.firstName.orEmpty()
                        lastName = person.lastName.orEmpty()
                        home = person.home
                        work = person.work
                        mobile = person.mobile
                        type = person.type
                    }
                }
            },
        )
    }

    /**
     * Returns an empty list at once without reading smartplugTimers, so timers saved through
     * either setter never show up here.
     */
    override suspend fun getSmartplugDetails(panelId: String, deviceId: String) =
        ApiResult.Success(emptyList<SmartplugTimer>())

    /**
     * Waits and reports success but discards timerList; only setSmartplugTimers keeps timers.
     */
    override suspend fun setSmartplugDetails(
        panelId: String,
        id: String,
        timerList: List<SmartplugTimer>,
    ): ApiResult<ApiError, Unit> {
        delay(300)
        return ApiResult.Success(Unit)
    }
}
