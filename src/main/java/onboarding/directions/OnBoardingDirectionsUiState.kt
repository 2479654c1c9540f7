package onboarding.directions

import app.security.SecurityError
import app.security.SecurityResult

/**
 * A failure holds a SecurityError; a success wraps SecurityResult in Resource.
 */
internal data class UiState(
  val directions: ApiResult<Resource<SecurityResult>, SecurityError>
)
