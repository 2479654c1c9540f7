package app.session2

import com.auth0.android.authentication.AuthenticationException
import app.ui.binding.ValueBinder
import com.auth0.android.result.Credentials
import com.selvozo.trackingutils.MigrationTrackingEvent

/**
 * Callback of the password login request.
 */
class LegacyMigrationCallback(
    private val repository: CredentialsRepository
) : ValueBinder<Credentials, AuthenticationException> {

    override fun accept(result: Credentials) {
        repository.trackingUtil.onTrackingUpdate(MigrationTrackingEvent.MIGRATE)
        repository.trackingLogsDataSource.setLoggedInPreviously(true)
        repository.saveCredentials(result)
    }


    override fun update(error: AuthenticationException) {
        repository.trackingUtil.onTrackingUpdate(MigrationTrackingEvent.MIGRATE_FAILED)
        if (!error.isNetworkError) {
            repository.crashReportingService.recordException(RuntimeException("Auth0 migration Non fatal Error", error))
        }
        repository.reportError(error)
    }
}
