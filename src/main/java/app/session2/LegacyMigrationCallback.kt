/*
 * Receives the result of the password login started by CredentialsRepository.login. On success it
 * tracks a migrate event, sets the previously-logged-in flag and saves the credentials. On failure
 * it tracks a failed migrate, and then reportError publishes the non-loading state that login's
 * flow waits for.
 */
package app.session2

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.selvozo.trackingutils.MigrationTrackingEvent

/**
 * Callback of the password login request.
 */
class LegacyMigrationCallback(
    private val repository: CredentialsRepository
) : Callback<Credentials, AuthenticationException> {

    override fun onSuccess(result: Credentials) {
        repository.trackingUtil.onTrackingUpdate(MigrationTrackingEvent.MIGRATE)
        repository.trackingLogsDataSource.setLoggedInPreviously(true)
        repository.saveCredentials(result)
    }


    override fun onFailure(error: AuthenticationException) {
        repository.trackingUtil.onTrackingUpdate(MigrationTrackingEvent.MIGRATE_FAILED)
        // Network failures skip the crash report but are still tracked and reported.
        if (!error.isNetworkError) {
            repository.crashReportingService.recordException(RuntimeException("Auth0 migration Non fatal Error", error))
        }
        repository.reportError(error)
    }
}
