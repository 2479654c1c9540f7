/*
 * Adds a permanent user to the panel taken from the panel flow's first value.
 */
package app.people

import kotlinx.coroutines.flow.first as awaitFirst
import result.ApiResult
import app.user.PermanentUser

internal class AddPermanentUserInvoke(
    private val dependencies: PermanentUserDependencies,
    private val personName: String,
    private val access: PermanentUser,
) {
    /**
     * A Failure from the panel flow is returned unchanged, so the repository is never called
     * without a panel id.
     */
    suspend operator fun invoke() =
        when (val result = dependencies.panelRepository.dataSource.panelFlow.awaitFirst()) {
            is ApiResult.Success -> dependencies.userRepository.addPermanentUserForPanel(result.value.panelId, personName, access)
            is ApiResult.Failure -> result
        }
}
