/*
 * Checks the title and message string resources that errorMessageIds picks for three snapshot
 * failures: a busy panel, a lost connection and a timeout.
 */
package com.selvozo.crow.home.products.cameras.loadingsnapshot

import com.selvozo.crow.R
import com.selvozo.models.error.ApiError
import org.junit.Assert.assertEquals
import org.junit.Test

/** The picture-taking screen's error dialog: which title and message each failure of the snapshot request shows. */
class LoadingSnapshotErrorTest {

    @Test
    fun busyPanelAndLostConnectionShowTheirOwnTexts() {
        // A 409 busy panel shows the temporary-error title with the message about too many
        // pictures.
        assertEquals(
            R.string.cameras_photo_label_temporary_error to R.string.cameras_photo_label_number_of_remrc_pics_exceeded,
            errorMessageIds(ApiError.PanelBusyError(409, null, "photo")),
        )
        // A connection problem reuses the session-timeout title.
        assertEquals(
            R.string.label_session_timeout to R.string.label_check_connection,
            errorMessageIds(ApiError.ConnectionProblem("photo")),
        )
        assertEquals(
            R.string.error_panel_is_not_response to R.string.error_panel_is_not_response_details,
            errorMessageIds(ApiError.Timeout("photo")),
        )
    }
}
