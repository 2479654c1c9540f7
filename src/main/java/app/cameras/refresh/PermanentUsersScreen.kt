/*
 * Two composable entry points, each wrapping a body composable in the optional theme with no
 * resource provider and passing its arguments through unchanged. The list screen forwards the list
 * state and all callbacks; the detail screen forwards one user model and a back callback.
 */
package app.cameras.refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme as JupiterTheme
import app.theme2.JupiterThemeOptional
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

@Composable
fun PermanentUsersScreen(
    permanentUsersData: PermanentUserListModel,
    onBackClick: () -> Unit,
    onAddUserClick: () -> Unit,
    onItemClick: (PermanentUserDetailModel) -> Unit,
    refreshPermanentUser: () -> Unit,
    consumeMsg: () -> Unit,
    modifier: Modifier = Modifier
) = JupiterThemeOptional(resourceProvider = null) {
    // Callbacks are passed by reference, so this layer adds no behavior of its own.
    PersonalUserListBody(
        modifier = modifier,
        permanentUsersData = permanentUsersData,
        refreshPermanentUser = refreshPermanentUser,
        onBackClick = onBackClick,
        onAddUserClick = onAddUserClick,
        onItemClick = onItemClick,
        consumeMsg = consumeMsg
    )
}

@Composable
fun PermanentUserDetailScreen(
    model: PermanentUserDetailModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) = JupiterThemeOptional(resourceProvider = null) {
    PermanentUserScreenLambda(
        modifier = modifier,
        onBack = onBack,
        model = model
    )
}
