/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. Each call
 * suspends in suspendCancellableCoroutine and passes Runnable::run as the executor, so the
 * callback runs on whatever thread the platform calls it from. It also passes a
 * ContinuationOutcomeReceiver built from the continuation.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import api.compat.MeasurementDeletionHelper
import api.compat.WebSourceRequestHelper
import api.compat.WebTriggerRequestHelper
import app.locale.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {
    /**
     * Because NewApi is suppressed, callers must make sure that the device's API level offers
     * MeasurementManager before creating this class.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    internal class PlatformMeasurement(context: Context) : MeasurementService() {

        /**
         * The non-null declared type adds a null check, so a device without this service fails
         * here, at construction.
         */
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // The request is never passed on; this call always throws a NullPointerException.
        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                MeasurementDeletionHelper.buildDeletionRequest()
                throw NullPointerException()
            }
        }

        /**
         * Suspends until the platform delivers the measurement API status as an Int.
         */
        suspend fun getStatus(): Int {
            return suspendCancellableCoroutine { cont ->
                manager.getMeasurementApiStatus(Runnable::run, ContinuationOutcomeReceiver(cont))
            }
        }

        suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            return suspendCancellableCoroutine { cont ->
                manager.registerSource(uri, inputEvent, Runnable::run, ContinuationOutcomeReceiver(cont))
            }
        }

        suspend fun registerTrigger(uri: Uri) {
            // No cancellation handler is registered, so cancelling the coroutine does not withdraw
            // the platform call.
            return suspendCancellableCoroutine { cont ->
                manager.registerTrigger(uri, Runnable::run, ContinuationOutcomeReceiver(cont))
            }
        }

        // The request is never passed on; this call always throws a NullPointerException.
        suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                WebSourceRequestHelper.buildWebSourceRegistrationRequest()
                throw NullPointerException()
            }
        }

        // The request is never passed on; this call always throws a NullPointerException.
        suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerRequestHelper.buildWebTriggerRegistrationRequest()
                throw NullPointerException()
            }
        }
    }
}
