/*
 * Binds PersonService to Retrofit for the people of a panel and for the signed-in person. Calls
 * under /api/panels put the panel id and the person's id into the URL, while calls under
 * /api/persons act on one person without a panel. Each call returns an ApiResult holding the
 * server's dto, or Unit where no reply body is used.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.AddPermanentUserDto
import com.selvozo.data.dto.people.ChangeAccessDto
import com.selvozo.data.dto.people.ChangeNameDto
import com.selvozo.data.dto.people.ChangePinDto
import com.selvozo.data.dto.people.DeleteAccountRequestDto
import com.selvozo.data.dto.people.DeletePermanentUserDto
import com.selvozo.data.dto.people.PersonDto
import com.selvozo.data.dto.people.PersonExtendedDto
import com.selvozo.data.dto.people.PersonMeDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import sector.api.PersonService

interface PeopleNetworkDataSource : PersonService {

    /**
     * The parameter named userId fills the {personId} placeholder. Retrofit URL-encodes both path
     * values before it builds the request.
     */
    @PUT("/api/panels/{panelId}/persons/{personId}/access")
    override suspend fun changeAccess(
        @Path("panelId") panelId: String,
        @Path("personId") userId: String,
        @Body changeAccess: ChangeAccessDto,
    ): ApiResult<ApiError, AccessDto>

    @PUT("/api/persons/{personId}/name")
    override suspend fun changeName(
        @Path("personId") userId: String,
        @Body changeAccess: ChangeNameDto,
    ): ApiResult<ApiError, PersonDto>

    @PUT("/api/panels/{panelId}/persons/{personId}/pincode")
    override suspend fun changePin(
        @Path("panelId") panelId: String,
        @Path("personId") userId: String,
        @Body changePin: ChangePinDto,
    ): ApiResult<ApiError, Unit>

    @POST("/api/panels/{panelId}/persons")
    override suspend fun createPerson(
        @Path("panelId") panelId: String,
        @Body newUser: AddPermanentUserDto,
    ): ApiResult<ApiError, PersonExtendedDto>

    @HTTP(method = "DELETE", path = "/api/persons/me", hasBody = true)
    override suspend fun deleteMyAccount(@Body request: DeleteAccountRequestDto): ApiResult<ApiError, Unit>

    @HTTP(method = "DELETE", path = "/api/panels/{panelId}/persons/{personId}", hasBody = true)
    override suspend fun deletePerson(
        @Path("panelId") panelId: String,
        @Path("personId") userId: String,
        @Body deleteUser: DeletePermanentUserDto,
    ): ApiResult<ApiError, Unit>

    @GET("/api/persons/me")
    override suspend fun getMe(): ApiResult<ApiError, PersonMeDto>

    @GET("/api/panels/{panelId}/persons")
    override suspend fun getPersons(@Path("panelId") panelId: String): ApiResult<ApiError, List<PersonExtendedDto>>
}
