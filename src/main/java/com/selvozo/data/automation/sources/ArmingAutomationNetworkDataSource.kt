/*
 * Declares the HTTP endpoints for a panel's automation rules as Retrofit suspend functions
 * implementing AutomationRulesApi, so callers use that interface while Retrofit builds each call
 * from these annotations. Every request sends the X-Api-Version: 2 header and is scoped by the
 * panelId path segment, and calls on a single rule add ruleId. Each result is an ApiResult holding
 * either an ApiError or the response type.
 */
package com.selvozo.data.automation.sources

import app.automation2.AutomationRulesApi
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.AutomationRuleUpsertDto
import com.selvozo.data.automation.model.AutomationRulesDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ArmingAutomationNetworkDataSource : AutomationRulesApi {
    /**
     * Fetches the rule collection of the panel named by panelId.
     */
    @Headers("X-Api-Version: 2")
    @GET("/api/vs2/automations/panels/{panelId}/Rules")
    override suspend fun getRules(
        @Path("panelId") panelId: String,
    ): ApiResult<ApiError, AutomationRulesDto>

    /**
     * Creates a rule by posting the upsert body to the same collection path that getRules reads.
     */
    @Headers("X-Api-Version: 2")
    @POST("/api/vs2/automations/panels/{panelId}/Rules")
    override suspend fun addRule(
        @Path("panelId") panelId: String,
        @Body rule: AutomationRuleUpsertDto,
    ): ApiResult<ApiError, AutomationRuleDto>

    /**
     * Replaces rule ruleId with an upsert body of the same type addRule sends.
     */
    @Headers("X-Api-Version: 2")
    @PUT("/api/vs2/automations/panels/{panelId}/Rules/{ruleId}")
    override suspend fun updateRule(
        @Path("panelId") panelId: String,
        @Path("ruleId") ruleId: String,
        @Body rule: AutomationRuleUpsertDto,
    ): ApiResult<ApiError, AutomationRuleDto>

    /**
     * Targets the rule's skip sub-path and sends no body.
     */
    @Headers("X-Api-Version: 2")
    @PUT("/api/vs2/automations/panels/{panelId}/Rules/{ruleId}/skip")
    override suspend fun skipRule(
        @Path("panelId") panelId: String,
        @Path("ruleId") ruleId: String,
    ): ApiResult<ApiError, AutomationRuleDto>

    /**
     * The success side carries Unit rather than a rule DTO.
     */
    @Headers("X-Api-Version: 2")
    @DELETE("/api/vs2/automations/panels/{panelId}/Rules/{ruleId}")
    override suspend fun deleteRule(
        @Path("panelId") panelId: String,
        @Path("ruleId") ruleId: String,
    ): ApiResult<ApiError, Unit>
}
