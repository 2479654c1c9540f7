/*
 * Binds InstallationService to Retrofit for installation visits at a property.
 * installationTimeSlots lists the time slots, bookInstallation posts a TimeSlotBookRequest for the
 * property, and the two contact calls read and set the property's contacts. The property id
 * travels in the URL path for three calls, and only in the body for setPropertyContact.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.PropertyContactRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotBookRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import sector.api.InstallationService

interface PlannedInstallationNetworkDataSource : InstallationService {

    @POST("/api/vs2/installations/properties/{propertyId}/booking")
    override suspend fun bookInstallation(
        @Path("propertyId") propertyId: String,
        @Body timeSlotBookRequest: TimeSlotBookRequest,
    ): ApiResult<ApiError, Unit>

    @GET("/api/vs2/installations/properties/{propertyId}/timeslots")
    override suspend fun installationTimeSlots(@Path("propertyId") propertyId: String): ApiResult<ApiError, List<TimeSlotEntity>>

    @GET("/api/vs2/installations/properties/{propertyId}/contacts")
    override suspend fun propertyContacts(@Path("propertyId") propertyId: String): ApiResult<ApiError, List<PropertyContactEntity>>

    /**
     * No {propertyId} is in this path, so the PropertyContactRequest body is the call's only
     * input.
     */
    @POST("/api/vs2/installations/properties/contact")
    override suspend fun setPropertyContact(@Body propertyContact: PropertyContactRequest): ApiResult<ApiError, Unit>
}
