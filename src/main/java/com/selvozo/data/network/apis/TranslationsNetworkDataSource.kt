/*
 * Fetches one culture's translated texts as a string map, and Retrofit keeps the fixed
 * platform=Android query while adding culture.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationsNetworkDataSource {
    @GET("/api/Account/GetTextByCultureAndPlatform?platform=Android")
    suspend fun getTranslationsByCulture(
        @Query("culture") culture: String
    ): ApiResult<ApiError, Map<String, String>>
}
