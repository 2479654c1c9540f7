/*
 * Implements KeyTagRepository without any I/O: every call ignores its arguments and returns
 * ApiResult.Success at once.
 */
package app.keytags.repository

import com.selvozo.data.keytags.model.KeyTagStatusModel
import com.selvozo.data.keytags.model.StartPairingBodyDto
import com.selvozo.models.error.ApiError

import result.ApiResult

internal class StubKeyTagRepository : KeyTagRepository {
    /**
     * The status model is built with a null argument, so callers get a success holding null rather
     * than an error.
     */
    override suspend fun getKeyTagStatus(accountId: String, keyTagId: String): ApiResult<ApiError, KeyTagStatusModel> =
        ApiResult.Success(KeyTagStatusModel(null))

    override suspend fun removePairing(accountId: String, keyTagId: String): ApiResult<ApiError, Unit> =
        ApiResult.Success(Unit)

    override suspend fun startPairing(
        accountId: String,
        request: StartPairingBodyDto,
    ): ApiResult<ApiError, Unit> = ApiResult.Success(Unit)
}
