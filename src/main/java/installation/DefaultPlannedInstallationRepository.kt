/*
 * Each of the four calls checks connectivity first and only then forwards to InstallationService.
 * When offline, it returns a Failure whose ConnectionProblem carries the endpoint path the call
 * would have used. No state is kept between calls.
 */
package installation

import app.data.PlannedInstallationRepository
import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.PropertyContactRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotBookRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import network.connectivity.ConnectivityChecker
import result.ApiResult
import sector.api.InstallationService

/**
 * Reads the planned installation from the installation service (the backend, or the demo's);
 * without a network connection no request is made and the call fails with ConnectionProblem.
 */
class DefaultPlannedInstallationRepository(
    private val networkHandler: ConnectivityChecker,
    private val dataSource: InstallationService,
) : PlannedInstallationRepository {

    /**
     * The panelId appears in the offline path only for the error report; the data source gets it
     * as a plain argument.
     */
    override suspend fun getPropertyContacts(panelId: String): ApiResult<ApiError, List<PropertyContactEntity>> =
        if (networkHandler.isConnected()) dataSource.propertyContacts(panelId)
        else ApiResult.Failure(ApiError.ConnectionProblem("/api/vs2/installations/properties/$panelId/contacts"))

    /**
     * Connectivity is checked at call time, so a connection lost between two calls fails only the
     * later one.
     */
    override suspend fun getTimeSlots(panelId: String): ApiResult<ApiError, List<TimeSlotEntity>> =
        if (networkHandler.isConnected()) dataSource.installationTimeSlots(panelId)
        else ApiResult.Failure(ApiError.ConnectionProblem("/api/vs2/installations/properties/$panelId/timeslots"))

    /**
     * Both ids travel in a PropertyContactRequest body, and this offline path holds no panelId,
     * unlike the other three.
     */
    override suspend fun setPropertyContact(panelId: String, contactId: String): ApiResult<ApiError, Unit> =
        if (networkHandler.isConnected()) dataSource.setPropertyContact(PropertyContactRequest(panelId, contactId))
        else ApiResult.Failure(ApiError.ConnectionProblem("/api/vs2/installations/properties/contact"))

    /**
     * The slot id is wrapped in TimeSlotBookRequest while panelId stays a separate argument; for
     * example, panel "p1" offline yields a path ending in properties/p1/booking.
     */
    override suspend fun bookTimeSlot(panelId: String, slotId: String): ApiResult<ApiError, Unit> =
        if (networkHandler.isConnected()) dataSource.bookInstallation(panelId, TimeSlotBookRequest(slotId))
        else ApiResult.Failure(ApiError.ConnectionProblem("/api/vs2/installations/properties/$panelId/booking"))
}
