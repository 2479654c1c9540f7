/*
 * Renders the user detail page: a title with the user's full name, then three switch rows for
 * regular access, administrator and child lock, shown together in one padded item column. Each
 * row's checked state is worked out from the model's permission level, and tapping a row calls
 * onPermissionSelected with a new PermissionLevel wrapping that row's permission. The rows are
 * built in nested run and also scopes so all three values can be passed to ItemColumn together, in
 * order.
 */
package permanent.detail.ui

import F.j_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isChild
import components.ItemColumn
import app.ui.compose.ListItem
import kotlinx.collections.immutable.persistentListOf
import app.theme2.AppTheme

@Composable
internal fun PermanentUserPageContent(
    strings: AppTheme,
    model: PermanentUserDetailModel,
    onPermissionSelected: (PermissionLevel) -> Unit
) {

    Column {
        Text(
            strings.formatString(
                R.string.permanent_user_details_title,
                model.fullName()
            ),
            style = strings.typography().title,
            modifier = Modifier.padding(top = 24.dp)
        )

        // The regular access row is on only when the permission is exactly REGULAR_ACCESS. Its
        // value becomes the receiver labelled first, so the innermost scope can still reach it as
        // this@first.
        ListItem.SwitchItem(
            strings.string(R.string.permanent_user_access_title),
            strings.string(R.string.permanent_user_access_subtitle),
            { onPermissionSelected(PermissionLevel(UserPermissions.REGULAR_ACCESS)) },
            (model.permissionLevel.userPermissions == UserPermissions.REGULAR_ACCESS)
        ).run first@{
            ListItem.SwitchItem(
                strings.string(R.string.action_admin),
                strings.string(R.string.permanent_user_admin_subtitle),
                { onPermissionSelected(PermissionLevel(UserPermissions.ADMINISTRATOR)) },
                listOf(
                    UserPermissions.ADMINISTRATOR,
                    UserPermissions.OWNER
                ).contains(
                    model.permissionLevel.userPermissions
                )
            ).run {
                // The child lock state comes from model.isChild() rather than from comparing
                // userPermissions directly. Using also returns this row unchanged while ItemColumn
                // receives the rows in the order regular access, administrator, child lock.
                ListItem.SwitchItem(
                    strings.string(R.string.action_child_lock),
                    strings.string(R.string.permanent_user_child_lock_subtitle),
                    { onPermissionSelected(PermissionLevel(UserPermissions.CHILD)) },
                    model.isChild()
                ).also { last ->
                    ItemColumn(
                        modifier = Modifier.padding(top = 24.dp),
                        items = persistentListOf(
                            this@first,
                            this,
                            last
                        )
                    )
                }
            }
        }
    }
}
