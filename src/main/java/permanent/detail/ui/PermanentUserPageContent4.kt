/*
 * Renders the detail page for one permanent user as a single Compose column. The header shows the
 * full name and, for an administering viewer, a shortcut to app access. An optional owner banner
 * and warning card follow, then a group of three navigation rows: code, permission level and
 * access. Each row, like the header shortcut, reports a Field through onFieldSelected rather than
 * editing anything itself. Dialog visibility lives only in booleans remembered inside invoke,
 * while the class just holds the model and callbacks. The removal dialog ends in onConfirmRemove,
 * and the confirmation dialog opened from UserAccessSection ends in onDismiss.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.access.isAccessEnabled
import app.resources.ResourceProvider
import app.theme2.AppTheme
import app.theme2.OwnerBanner
import app.ui.cards.InfoCard
import app.ui.compose.ActionRow
import app.ui.compose.IconActionButton
import app.ui.compose.SettingsGroup
import app.ui.compose.SettingsRow
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasAppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isChild
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isOwner
import kotlinx.collections.immutable.toImmutableList

internal class PermanentUserPageContent4(
    private val onDismiss: () -> Unit,
    private val permanentUser: PermanentUserDetailModel,
    private val settings: ResourceProvider,
    private val theme: AppTheme,
    private val onFieldSelected: (
        Field,
    ) -> Unit,
    private val onEdit: () -> Unit,
    private val onConfirmRemove: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Remembered at the top of invoke so it survives recomposition; UserAccessSection sets it, and
    // the dialog is drawn after the Column so it stays out of the page layout.
    var showDialog by remember { mutableStateOf(false) }
    Column {
      Row(Modifier.padding(top = 26.dp).fillMaxWidth()) {
        val titleString = permanentUser.fullName()
        Text(
            titleString,
            Modifier.weight(1f).align(Alignment.CenterVertically),
            textAlign = TextAlign.Start,
            style = theme.typography.headline,
        )
        // Both conditions must hold: a user without app access viewed by an administrator gets the
        // shortcut, but the same user viewed by a non-administrator shows only the name.
        if (!permanentUser.hasAppAccess() && permanentUser.canAdministerPeople) {
          IconActionButton(
              { onFieldSelected(Field.APP_ACCESS) },
              Modifier.size(32.dp).align(Alignment.CenterVertically).padding(end = 8.dp),
          ) {
            AppAccessButtonContent(theme)
          }
        }
      }
      if (permanentUser.isOwner()) {
        OwnerBanner(settings, !isSystemInDarkTheme()) { OwnerBadgeContent() }
      }
      // Copying the property into a local lets the null check smart-cast it for the card content.
      val warningMsg = permanentUser.warningMsg
      if (warningMsg != null) {
        InfoCard(Modifier.padding(top = 16.dp).fillMaxWidth()) {
          WarningMessageContent(warningMsg, theme)
        }
      }
      Text(
          theme.stringResource(2131953030),
          Modifier.padding(top = 24.dp),
          style = theme.typography.title,
      )
      val codeTitle = theme.stringResource(2131953033)
      val codeSubtitle = theme.stringResource(2131953014, permanentUser.systemAccess.codeLength)
      // Title colour is primary while access is enabled and secondary otherwise; the permission
      // and access rows repeat the same rule.
      val codeColor =
          if (permanentUser.isAccessEnabled()) theme.colors.text.primary
          else theme.colors.text.secondary
      // Enables the code row for any administrator, or for a user viewing themselves who is not a
      // child; a child viewing their own page gets a disabled row.
      val doAllowEditName =
          permanentUser.canAdministerPeople || (
              permanentUser.viewingSelf && !permanentUser.isChild()
              )
      val codeItem = SettingsRow.Navigation(
          codeTitle,
          { onFieldSelected(Field.SYSTEM_ACCESS) },
          0,
          doAllowEditName,
          false,
          { CodeIcon() },
          codeSubtitle,
          { CodeItemValue(permanentUser) },
          null,
          null,
          codeColor,
          null,
      )
      val permissionTitle = theme.stringResource(2131952984)
      val permissionSubtitle = theme.stringResource(2131953029)
      val permissionColor =
          if (permanentUser.isAccessEnabled()) theme.colors.text.primary
          else theme.colors.text.secondary
      // The permission row is enabled only for an administrator looking at a non-owner who has
      // system access, so an owner's level can never be opened here.
      val doAllowEditPlugLabels =
          permanentUser.canAdministerPeople && !permanentUser.isOwner() &&
              permanentUser.hasSystemAccess()
      val permissionItem = SettingsRow.Navigation(
          permissionTitle,
          { onFieldSelected(Field.PERMISSION_LEVEL) },
          0,
          doAllowEditPlugLabels,
          false,
          { PermissionIcon() },
          permissionSubtitle,
          { PermissionItemValue(permanentUser) },
          null,
          null,
          permissionColor,
          null,
      )
      val accessTitle = theme.stringResource(2131953036)
      val accessSubtitle = theme.stringResource(2131953008)
      val accessColor =
          if (permanentUser.isAccessEnabled()) theme.colors.text.primary
          else theme.colors.text.secondary
      // The access row's enabled flag and its colour both come from isAccessEnabled, so a disabled
      // row is always drawn in the secondary colour.
      val accessEnabled = permanentUser.isAccessEnabled()
      val accessItem = SettingsRow.Navigation(
          accessTitle,
          { onFieldSelected(Field.APP_ACCESS) },
          0,
          accessEnabled,
          false,
          { AccessIcon() },
          accessSubtitle,
          { AccessItemValue(permanentUser) },
          null,
          null,
          accessColor,
          null,
      )
      // List order sets display order: code, then permission, then access.
      SettingsGroup(
          listOf(codeItem, permissionItem, accessItem).toImmutableList(),
          Modifier.padding(top = 16.dp),
      )
      UserAccessSection(permanentUser, onEdit) { showDialog = true }
      // Removal is offered only when the viewer administers people, is looking at someone else,
      // and that person is not the owner.
      if (permanentUser.canAdministerPeople && !permanentUser.viewingSelf &&
          !permanentUser.isOwner()) {
        // Remembered inside the branch, so the flag is dropped whenever the branch leaves
        // composition and starts false again when it returns.
        var showRemoveDialog by remember { mutableStateOf(false) }
        HorizontalDivider(Modifier.padding(top = 24.dp))
        ActionRow(Modifier.padding(top = 24.dp).clickable { showRemoveDialog = true }) {
          RemoveUserRowContent(theme)
        }
        if (showRemoveDialog) {
          RemoveUserDialog(
              permanentUser,
              { showRemoveDialog = false },
              {
                // The dialog is closed first, so it is not redrawn even if onConfirmRemove leaves
                // the page state unchanged.
                showRemoveDialog = false
                onConfirmRemove()
              },
          )
        }
      }
    }
    if (showDialog) {
      ConfirmationDialog(
          { showDialog = false },
          {
            // Same order as removal: hide the dialog, then hand control to onDismiss.
            showDialog = false
            onDismiss()
          },
      )
    }
  }
}
