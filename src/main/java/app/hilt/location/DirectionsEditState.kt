/*
 * An immutable snapshot of an edit: the text, optional validation errors, a change flag, the SMS
 * code and optional save progress.
 */
package app.hilt.location

import app.security.SecurityError
import com.selvozo.crow.home.settings.location.SaveState
import validation.ErrorCollection

data class DirectionsEditState(
    val directions: String,
    val validation: ErrorCollection<SecurityError>?,
    val hasChanged: Boolean,
    val smsCode: String,
    val saveState: SaveState?,
)
