/*
 * Immutable state for the permanent user list screen; every field has a default, so calling the
 * constructor with no arguments gives an empty, idle list with no error.
 */
package app.cameras.refresh

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.models.error.ApiError

data class PermanentUserListModel(
    val permanentUsers: List<PermanentUserDetailModel> = emptyList(),
    val canAddUsers: Boolean = false,
    val loading: Boolean = false,
    val error: ApiError? = null,
    val userAdded: String? = null
)
