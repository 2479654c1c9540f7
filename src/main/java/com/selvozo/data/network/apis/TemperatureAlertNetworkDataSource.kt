/*
 * Declares the Retrofit endpoints that implement TemperatureAlertService for one panel's
 * temperature alerts. Every call puts the panel into the {panelId} path segment and declares an
 * ApiResult<ApiError, …> result. Listing, creating and updating all use one URL and differ only by
 * HTTP method, query and body.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sector.api.TemperatureAlertService

interface TemperatureAlertNetworkDataSource : TemperatureAlertService {

    @GET("/api/vs2/telemetry/panels/{panelId}/temperaturealerts")
    override suspend fun getTemperatureAlerts(
        @Path("panelId") panelId: String
    ): ApiResult<ApiError, List<TemperatureAlert>>

    /**
     * Uses the same URL as getTemperatureAlerts, and Retrofit appends roomId as a query parameter:
     * panel "p1" and room "r2" give .../panels/p1/temperaturealerts?roomId=r2.
     */
    @GET("/api/vs2/telemetry/panels/{panelId}/temperaturealerts")
    override suspend fun getTemperatureAlertsForRoom(
        @Path("panelId") panelId: String,
        @Query("roomId") roomId: String
    ): ApiResult<ApiError, List<TemperatureAlert>>

    @POST("/api/vs2/telemetry/panels/{panelId}/temperaturealerts")
    override suspend fun setTemperatureAlert(
        @Path("panelId") panelId: String,
        @Body temperatureAlert: TemperatureAlert
    ): ApiResult<ApiError, TemperatureAlert>

    @PUT("/api/vs2/telemetry/panels/{panelId}/temperaturealerts")
    override suspend fun updateTemperatureAlert(
        @Path("panelId") panelId: String,
        @Body temperatureAlert: TemperatureAlert
    ): ApiResult<ApiError, Unit>

    /**
     * Unlike the other calls, this one names the alert by a second path segment instead of sending
     * a body.
     */
    @DELETE("/api/vs2/telemetry/panels/{panelId}/temperaturealerts/{alertId}")
    override suspend fun deleteTemperatureAlert(
        @Path("panelId") panelId: String,
        @Path("alertId") alertId: String
    ): ApiResult<ApiError, Unit>

}
