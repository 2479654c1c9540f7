/*
 * Declares suspend calls for an account's key tags: read a tag's status, start pairing from a
 * request body, and remove pairing; each returns ApiResult carrying ApiError or a value.
 */
package app.keytags.repository

import com.selvozo.data.keytags.model.KeyTagStatusModel
import com.selvozo.data.keytags.model.StartPairingBodyDto
import com.selvozo.models.error.ApiError

import result.ApiResult

interface KeyTagRepository {
    suspend fun getKeyTagStatus(accountId: String, keyTagId: String): ApiResult<ApiError, KeyTagStatusModel>

    suspend fun removePairing(accountId: String, keyTagId: String): ApiResult<ApiError, Unit>

    suspend fun startPairing(accountId: String, request: StartPairingBodyDto): ApiResult<ApiError, Unit>
}
