/*
 * Binds the settings calls to Retrofit. Most are POSTs to /api/Settings endpoints with a dto body,
 * including several that only read, such as getCodewordStatus. A few reads use GET with the panel
 * id as a query parameter. The smartplug timer calls use paths under /api/panels. Each call
 * returns an ApiResult holding the decoded reply or an ApiError.
 */
package com.selvozo.data.settings.sources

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
import com.selvozo.data.dto.ContactPersonsDto
import com.selvozo.data.dto.ContactPersonsRequestDto
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.models.ContactPersons
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import app.api.ContactsApi
import com.selvozo.data.dto.GetPanelUserRequestDto
import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.models.PanelUsers

/** The network's settings calls; it is the ContactsApi that the people screens cast settingsApi to, as demo mode's service is. */
interface SettingsNetworkDataSource : ContactsApi {

    @POST("/api/Settings/SetLocationDetails")
    override suspend fun setLocationDetails(@Body dto: LocationDetailsDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/SetSecurityQuestion")
    override suspend fun setSecurityQuestion(@Body dto: SecurityQuestionDto): ApiResult<ApiError, Unit>

    /**
     * A read sent as POST: the GenericTcRequestDto body is its only input, as it is for
     * getLockLanguage.
     */
    @POST("/api/Settings/GetCodewordStatus")
    override suspend fun getCodewordStatus(@Body dto: GenericTcRequestDto): ApiResult<ApiError, CodewordStatus>

    @POST("/api/Settings/GetDirections")
    override suspend fun getDirections(@Body dto: DirectionsDto): ApiResult<ApiError, Directions>

    @GET("/api/Settings/GetAppUsers")
    override suspend fun getAppUsers(@Query("panelId") panelId: String): ApiResult<ApiError, List<AppUser>>

    @POST("/api/Settings/InviteUser")
    override suspend fun inviteUser(@Body dto: InviteUserDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/InvitePropertyContact")
    override suspend fun invitePropertyContact(@Body arg: InvitePropertyContactDto): ApiResult<ApiError, Unit>

    /**
     * Like the other setters here, it posts its dto and yields no payload, so the caller sees only
     * success or an ApiError.
     */
    @POST("/api/Settings/SetArcDalsaTro")
    override suspend fun setArcDalsaTro(@Body dto: SetArcDalsaTroDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/GetNotifications")
    override suspend fun getNotifications(@Body dto: NotificationSettingsDto): ApiResult<ApiError, List<ChannelSettingDto>>

    /**
     * Sends one ToggleEventSettingDto per call, while getNotifications reads a whole
     * List<ChannelSettingDto> back.
     */
    @POST("/api/Settings/SetNotificationSetting")
    override suspend fun setNotificationSetting(@Body dto: ToggleEventSettingDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/SetChime")
    override suspend fun setChime(@Body dto: SetChimeDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/GetContactPersons")
    override suspend fun getContactPersons(@Body request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersonsDto>

    /** The same call as getContactPersons, read into the older settings screens' model. */
    @POST("/api/Settings/GetContactPersons")
    override suspend fun getTcContactPersons(@Body request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersons>

    /**
     * The panel id and the serial fill the two placeholders; the reply is decoded as the timer
     * list.
     */
    @GET("/api/panels/{panelId}/smartplugs/{serial}/timers")
    override suspend fun getSmartplugTimers(@Path("panelId") panelId: String, @Path("serial") serial: String): ApiResult<ApiError, List<SmartplugTimer>>

    /**
     * The whole List<SmartplugTimer> is the PUT body, sent to the same URL that getSmartplugTimers
     * reads.
     */
    @PUT("/api/panels/{panelId}/smartplugs/{serial}/timers")
    override suspend fun setSmartplugTimers(@Path("panelId") panelId: String, @Path("serial") serial: String, @Body timers: List<SmartplugTimer>): ApiResult<ApiError, Unit>

    @POST("/api/Settings/GetLockLanguage")
    override suspend fun getLockLanguage(@Body dto: GenericTcRequestDto): ApiResult<ApiError, LockLanguages>

    @POST("/api/Settings/SetContactPersons")
    override suspend fun setContactPersons(@Body request: SetContactPersonsDto): ApiResult<ApiError, Unit>

    /**
     * The panel id, held in the parameter named arg, goes as the panelId query parameter of a GET.
     */
    @GET("/api/Settings/GetInstallationTimeSlots")
    override suspend fun getInstallationTimeSlots(@Query("panelId") arg: String): ApiResult<ApiError, List<TimeSlot>>

    /**
     * The BookTimeSlotDto body is the only input, unlike
     * PlannedInstallationNetworkDataSource.bookInstallation, which puts the property id in the
     * URL.
     */
    @POST("/api/Settings/BookTimeSlot")
    override suspend fun bookTimeSlot(@Body dto: BookTimeSlotDto): ApiResult<ApiError, Unit>

    /**
     * A GET with panelId as a query parameter; the reply decodes into the same AppUser model that
     * getAppUsers returns.
     */
    @GET("/api/Settings/GetPropertyContacts")
    override suspend fun getPropertyContacts(@Query("panelId") arg: String): ApiResult<ApiError, List<AppUser>>

    /**
     * Another read sent as POST, with a GetPanelUserRequestDto body.
     */
    @POST("/api/Settings/GetPanelUsers")
    override suspend fun getPanelUsers(@Body dto: GetPanelUserRequestDto): ApiResult<ApiError, PanelUsers>

    /**
     * resendUserInvite and unInviteUser take the same UserInvitationDto; only the endpoint tells
     * the server which action to take.
     */
    @POST("/api/Settings/ResendUserInvite")
    override suspend fun resendUserInvite(@Body arg: UserInvitationDto): ApiResult<ApiError, Unit>

    @POST("/api/Settings/UnInviteUser")
    override suspend fun unInviteUser(@Body arg: UserInvitationDto): ApiResult<ApiError, Unit>

    /**
     * Uses the same method and URL as getSmartplugTimers and decodes the same type; the serial is
     * passed here as deviceId.
     */
    @GET("/api/panels/{panelId}/smartplugs/{serial}/timers")
    override suspend fun getSmartplugDetails(@Path("panelId") panelId: String, @Path("serial") deviceId: String): ApiResult<ApiError, List<SmartplugTimer>>

    /**
     * Uses the same PUT and URL as setSmartplugTimers, with the serial named id and the list named
     * timerList.
     */
    @PUT("/api/panels/{panelId}/smartplugs/{serial}/timers")
    override suspend fun setSmartplugDetails(@Path("panelId") panelId: String, @Path("serial") id: String, @Body timerList: List<SmartplugTimer>): ApiResult<ApiError, Unit>
}
