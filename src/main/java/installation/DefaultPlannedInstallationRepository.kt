package installation

import app.data.PlannedInstallationRepository
import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import network.connectivity.ConnectivityChecker
import result.ApiResult
import sector.api.InstallationService

/**
 * Reads the planned installation from [dataSource]; without a network connection no call is made
 * and a connection problem is returned.
 */
class DefaultPlannedInstallationRepository(
    private val networkHandler: ConnectivityChecker,
    private val dataSource: InstallationService,
) : PlannedInstallationRepository {

    override suspend fun getTimeSlots(propertyId: String): ApiResult<ApiError, List<TimeSlotEntity>> =
        if (networkHandler.isConnected()) dataSource.installationTimeSlots(propertyId)
        else ApiResult.Failure(ApiError.ConnectionProblem(""))

    override suspend fun getPropertyContacts(propertyId: String): ApiResult<ApiError, List<PropertyContactEntity>> =
        if (networkHandler.isConnected()) dataSource.propertyContacts(propertyId)
        else ApiResult.Failure(ApiError.ConnectionProblem(""))
}
