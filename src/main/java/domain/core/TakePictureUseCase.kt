package domain.core

import app.repository.PanelService
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first
import photo.InMemoryPhotoRepository
import result.ApiResult

class TakePictureUseCase(
    private val panelRepository: PanelService,
    private val pictureUploader: InMemoryPhotoRepository,
) {
    /**
     * Only the first panelId value is read, and a null one becomes an Unknown failure.
     */
    private suspend fun getPanelId(): ApiResult<ApiError, String> {
        val panelId = panelRepository.dataSource.panelsFlow.first()
                ?: return ApiResult.Failure(ApiError.Unknown())
        return ApiResult.Success(panelId)
    }

    /**
     * The photo is taken only when a panel id exists. Otherwise the failure is returned as is. On
     * success the photo is kept in the repository under fileName, which is returned.
     */
    suspend operator fun invoke(fileName: String): ApiResult<ApiError, String> =
        when (val panelIdResult = getPanelId()) {
            is ApiResult.Success -> pictureUploader.takePicture(serialNumber = panelIdResult.value, key = fileName).map { fileName }
            is ApiResult.Failure -> panelIdResult
        }
}
