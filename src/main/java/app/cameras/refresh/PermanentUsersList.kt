/*
 * Draws the permanent users screen from a PermanentUserListModel and reports every tap through the
 * callbacks it is given. Apart from the snackbar host, it keeps no state of its own.
 * PersonalUserListBody picks at most one message from the model and shows it in a snackbar, then
 * calls consumeMsg so the caller can clear it. The rows are PermanentUserScreenLambda cards, and
 * each card passes its own user to onItemClick. Pull-to-refresh shows the model's loading flag and
 * calls refreshPermanentUser, so the spinner stops only when the caller's model reports loading as
 * false.
 */
package app.cameras.refresh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui3.apiErrorMessageId
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

/**
 * The permanent users list as PermanentUsersScreen calls it: a back bar with the add action (when
 * the user may add people), the users' cards under pull-to-refresh, and a snackbar for the error or
 * the added user, after which the message is consumed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PersonalUserListBody(
    modifier: Modifier = Modifier,
    permanentUsersData: PermanentUserListModel,
    refreshPermanentUser: () -> Unit,
    onBackClick: () -> Unit,
    onAddUserClick: () -> Unit,
    onItemClick: (PermanentUserDetailModel) -> Unit,
    consumeMsg: () -> Unit,
) {
    // remember keeps one host across recompositions; a new host on each pass would lose a snackbar
    // that is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // An error is shown before an added user; either message is consumed once the snackbar closes.
    val message = permanentUsersData.error?.let { AppTheme.stringResource(apiErrorMessageId(it)) }
        ?: permanentUsersData.userAdded?.let { AppTheme.stringResource(R.string.perm_user_snackbar_added, it) }
    // With neither an error nor an added user, no effect is launched and nothing is shown.
    if (message != null) {
        // The effect is keyed on the text. A different message cancels the running effect before
        // its consumeMsg runs and starts a new one, while the same text does not relaunch it.
        LaunchedEffect(message) {
            // showSnackbar suspends until the snackbar is dismissed or its short duration runs
            // out, which is what delays consumeMsg.
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
            consumeMsg()
        }
    }
    // The test tag lets UI tests find the screen.
    Scaffold(
        modifier = modifier.testTag("PermanentUsers.Screen"),
        topBar = {
            TopAppBar(
                title = { Text(AppTheme.stringResource(R.string.permanent_users_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The arrow auto-mirrors in right-to-left layouts, and its content
                        // description is the translated back string.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, AppTheme.stringResource(R.string.back))
                    }
                },
                actions = {
                    if (permanentUsersData.canAddUsers) {
                        // Without canAddUsers the bar has no actions at all.
                        TextButton(onClick = onAddUserClick) { Text(AppTheme.stringResource(R.string.setting_add_user)) }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = permanentUsersData.loading,
            onRefresh = refreshPermanentUser,
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
        ) {
            // Only horizontal padding is applied here; the description's own vertical padding
            // spaces the top of the list.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = JupiterDimens.screenPadding)) {
                // The description is the list's first item, so it scrolls away with the users
                // instead of staying fixed.
                item {
                    Text(
                        text = AppTheme.stringResource(R.string.permanent_users_description),
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = AppTheme.colors.foreground.secondary,
                        style = AppTheme.typography.bodyNormal,
                    )
                }
                // The rows have no key, so they are matched by position. Each row's tap reaches
                // onItemClick through the card's onBack parameter.
                items(permanentUsersData.permanentUsers) { user ->
                    PermanentUserScreenLambda(
                        modifier = Modifier.padding(bottom = 8.dp),
                        onBack = { onItemClick(user) },
                        model = user,
                    )
                }
            }
        }
    }
}

/**
 * One permanent user's card: the name, the role and the accesses the user has; a tap runs onBack.
 */
@Composable
internal fun PermanentUserScreenLambda(
    modifier: Modifier,
    onBack: () -> Unit,
    model: PermanentUserDetailModel,
) {
    // The whole card is the tap target, and every row shares the PermanentUsers.User tag.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onBack).testTag("PermanentUsers.User")) {
        Column(modifier = Modifier.padding(16.dp)) {
            // trim drops the space left by an empty part, so first name "X" with an empty last
            // name gives "X", and two empty parts give "".
            Text(
                text = "${model.userName.firstName} ${model.userName.lastName}".trim(),
                style = AppTheme.typography.heading6,
            )
            // The role line appears only when the permission level has a text resource; a null
            // text omits it.
            model.permissionLevel.userPermissions.text?.let {
                Text(AppTheme.stringResource(it), style = AppTheme.typography.bodySmall)
            }
            // The access title is shown only for users with system access.
            if (model.systemAccess.hasSystemAccess) {
                Text(AppTheme.stringResource(R.string.permanent_user_access_title), style = AppTheme.typography.bodySmall)
            }
            // A key tag, when present, is formatted with its value; a null key tag adds no line.
            model.keyTag?.let {
                Text(AppTheme.stringResource(R.string.keytag_na_format, it.value), style = AppTheme.typography.bodySmall)
            }
        }
    }
}
