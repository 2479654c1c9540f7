/*
 * Outcome of a panel users request: the panel's users, or the API error.
 */
package app.settings.ui

import com.selvozo.models.PanelUsers
import com.selvozo.models.error.ApiError

sealed class PanelUsersResult {
  data class Success(val panelUsers: PanelUsers) : PanelUsersResult()
  data class Error(val apiError: ApiError) : PanelUsersResult()
}
