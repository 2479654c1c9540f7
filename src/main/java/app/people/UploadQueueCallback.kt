/*
 * Handles the outcome of uploading one upload-queue batch: failures go back to the store by the
 * batch's row id, successes may delete that row, and every path ends by clearing service.M and
 * calling service.D().
 */
package app.people

import android.database.sqlite.SQLiteException
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.measurement.internal.D0_2
import com.google.android.gms.measurement.internal.E_2
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.k3_2
import java.io.IOException

/** Handles the response to uploading one batch from the upload queue. */
class UploadQueueCallback(
    private val service: e3_2,
    private val appId: String,
    private val batch: k3_2,
) : a0_2 {

    override fun a(s: String?, i: Int, e1: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        service.k().g()
        service.e0()
        try {
            // && binds first: status 200 or 204 with no IOException succeeds, while 200 with an
            // exception, or 500, fails.
            if (i != 200 && i != 204 || e1 != null) {
                service.j().F.c("Network upload failed. Will retry later. appId, status", appId, i)
                val store = service.u
                e3_2.u(store)
                // On failure the row is only handed to store.F; no delete runs here.
                store.F(batch.a)
                service.F()
            } else {
                val store = service.u
                e3_2.u(store)
                val rowId = batch.a
                store.g()
                store.m()
                K5_2.a()
                val config = (store.s as D0_2).y
                val flag = E_2.y0
                // The row is deleted only while this flag is on; otherwise success leaves the
                // table as it was.
                if (config.v(null, flag)) {
                    val database = store.p()
                    val args = arrayOf(rowId.toString())
                    try {
                        // A count other than 1 is logged, not thrown.
                        if (database.delete("upload_queue", "rowid=?", args) != 1) {
                            store.j().A.b("Deleted fewer rows from upload_queue than expected")
                        }
                    } catch (e2: SQLiteException) {
                        store.j().x.a(e2, "Failed to delete a MeasurementBatch in a upload_queue table")
                        // Rethrowing skips the success log and later steps; the finally block
                        // still runs.
                        throw e2
                    }
                }
                service.j().F.c("Successfully uploaded batch from upload queue. appId, status", appId, i)
                // When this flag, state.q() and queueStore.q0(appId) all hold, service.T(appId)
                // runs in place of service.F().
                if (service.R().v(null, flag)) {
                    val state = service.t
                    e3_2.u(state)
                    if (state.q()) {
                        val queueStore = service.u
                        e3_2.u(queueStore)
                        if (queueStore.q0(appId)) {
                            service.T(appId)
                            return
                        }
                    }
                }
                service.F()
            }
        } finally {
            service.M = false
            service.D()
        }
    }
}
