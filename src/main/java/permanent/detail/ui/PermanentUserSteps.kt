/*
 * Draws each step only from a PermanentUserDetailModel and keeps no state of its own: a field
 * change becomes a copy of the step's sub-model passed to a callback, so a text field or switch
 * only moves once the caller feeds the new model back. The four edit steps share StepPage, which
 * raises RequestErrorDialog whenever the model carries a request error, and each step works out
 * for itself when next is enabled.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.crow.home.zenvelix.permanent.detail.model.AppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.getWarning
import com.selvozo.crow.home.zenvelix.permanent.detail.model.shouldEnableNextButton
import com.selvozo.domain.keytags.model.KeyTagColor

/*
 * The steps of the permanent user dialog (JupiterPermanentUserFragment) as the fragment calls them:
 * the name, system access, permission level and app access steps (add and edit), the user's
 * overview and the loading page. Each step only shows the model and hands every change back.
 */

/** A step page: back, title, the step's fields, the request error (consumed when dismissed), next. */
@Composable
private fun StepPage(
    title: Int,
    onBack: () -> Unit,
    requestError: Int?,
    onErrorShown: () -> Unit,
    nextEnabled: Boolean,
    onNext: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // verticalScroll comes before padding, so the padding scrolls with the content instead of
    // framing it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)
        content()
        // The button stays on screen but disabled until the step's check passes.
        Button(onClick = onNext, enabled = nextEnabled, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.permanent_user_next))
        }
    }
    // Composed beside the Column, not inside it, so the dialog takes no room in the scrolling
    // page.
    RequestErrorDialog(requestError, onErrorShown)
}

/**
 * Shows the error string until it is dismissed by back, a tap outside or OK, each of which calls
 * onErrorShown. The dialog is drawn whenever requestError is non-null, so the caller must clear
 * the error there or it stays up.
 */
@Composable
private fun RequestErrorDialog(requestError: Int?, onErrorShown: () -> Unit) {
    if (requestError == null) return
    AlertDialog(
        onDismissRequest = onErrorShown,
        confirmButton = { TextButton(onClick = onErrorShown) { Text(stringResource(R.string.ok)) } },
        text = { Text(stringResource(requestError)) },
    )
}

/**
 * The text column takes the width left over (weight 1f), which puts the switch at the row's end;
 * the row holds no checked state, so the switch flips only when the caller passes the new value
 * back.
 */
@Composable
private fun SwitchRow(title: Int, subtitle: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title))
            Text(stringResource(subtitle), style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The name step: first and last name; next once both are given (and, when editing, changed). */
@Composable
fun UserNameStep(
    userModel: PermanentUserDetailModel,
    onUserNameSelected: (UserName) -> Unit,
    onBackPressed: () -> Unit,
    onNext: () -> Unit,
    isEdited: Boolean = true,
    requestError: () -> Unit,
) {
    val name = userModel.userName
    // Next needs isEdited and two non-blank names: first "Ann" with last "  " stays disabled, as
    // whitespace alone counts as blank. The name error texts come from the model; this step only
    // shows them.
    StepPage(R.string.permanent_user_name_title, onBackPressed, userModel.requestError, requestError,
        isEdited && name.firstName.isNotBlank() && name.lastName.isNotBlank(), onNext) {
        // Each keystroke sends a copy of the whole UserName with only firstName replaced, so the
        // last name and both error fields travel along unchanged.
        OutlinedTextField(
            value = name.firstName,
            onValueChange = { onUserNameSelected(name.copy(firstName = it)) },
            label = { Text(stringResource(R.string.title_enter_first_name)) },
            supportingText = name.firstNameError?.let { { Text(stringResource(it.msg)) } },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
        OutlinedTextField(
            value = name.lastName,
            onValueChange = { onUserNameSelected(name.copy(lastName = it)) },
            label = { Text(stringResource(R.string.title_enter_last_name)) },
            supportingText = name.lastNameError?.let { { Text(stringResource(it.msg)) } },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

/** The system access step: access on or off and, with access, the PIN code of the panel's length. */
@Composable
fun SystemAccessStep(
    userModel: PermanentUserDetailModel,
    onSystemAccessSelected: (SystemAccess) -> Unit,
    onBackPressed: () -> Unit,
    onNext: () -> Unit,
    isEdited: Boolean = true,
    requestError: () -> Unit,
) {
    val access = userModel.systemAccess
    // The && short-circuits, so with isEdited false next stays disabled whatever
    // shouldEnableNextButton would return.
    StepPage(R.string.permanent_user_access_title, onBackPressed, userModel.requestError, requestError,
        isEdited && access.shouldEnableNextButton(isEdited), onNext) {
        SwitchRow(R.string.permanent_user_access_title, R.string.permanent_user_access_subtitle, access.hasSystemAccess) {
            // The copy keeps pinCode, so a PIN typed before switching access off is still in the
            // model when it is switched back on.
            onSystemAccessSelected(access.copy(hasSystemAccess = it))
        }
        if (access.hasSystemAccess) {
            // A null pinCode shows as empty text. The supporting text always states the required
            // length, codeLength, and isError marks the field while pinCodeError is set; the
            // keyboard masks the input, but unlike the phone number the typed text is passed on
            // unfiltered.
            OutlinedTextField(
                value = access.pinCode.orEmpty(),
                onValueChange = { onSystemAccessSelected(access.copy(pinCode = it)) },
                label = { Text(stringResource(R.string.permanent_user_pin_code)) },
                supportingText = { Text(stringResource(R.string.permanent_user_pin_code_length_error, access.codeLength)) },
                isError = access.pinCodeError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

/** The text of a permission level (a regular user has no role text of its own). */
fun UserPermissions.label(): Int = text ?: R.string.permanent_user_regular_access

/** The permission level step: a regular user, an administrator (with system access) or a child. */
@Composable
fun PermissionLevelStep(
    userModel: PermanentUserDetailModel,
    onPermissionLevelSelected: (PermissionLevel) -> Unit,
    onBackPressed: () -> Unit,
    onNext: () -> Unit,
    isEdited: Boolean = true,
    requestError: () -> Unit,
) {
    // Next here depends on isEdited alone; the chosen level is not checked.
    StepPage(R.string.permanent_user_permission_level_title, onBackPressed, userModel.requestError, requestError, isEdited, onNext) {
        // Levels come in fixed order, and ADMINISTRATOR is dropped without system access, leaving
        // regular access and child; OWNER is never offered.
        listOf(UserPermissions.REGULAR_ACCESS, UserPermissions.ADMINISTRATOR, UserPermissions.CHILD)
            .filter { it != UserPermissions.ADMINISTRATOR || userModel.systemAccess.hasSystemAccess }
            .forEach { level ->
                val selected = userModel.permissionLevel.userPermissions == level
                // The whole row is selectable, so tapping the text picks the level just as the
                // radio button does; both send a PermissionLevel built from the level alone.
                Row(
                    Modifier.fillMaxWidth().padding(top = 8.dp)
                        .selectable(selected) { onPermissionLevelSelected(PermissionLevel(level)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { onPermissionLevelSelected(PermissionLevel(level)) })
                    Text(stringResource(level.label()))
                }
            }
    }
}

/** The app access step: access on or off and, with access, the phone number to invite (after the prefix). */
@Composable
fun AppAccessStep(
    userModel: PermanentUserDetailModel,
    onSystemAccessSelected: (AppAccess) -> Unit,
    onBackPressed: () -> Unit,
    onSaveUserPressed: () -> Unit,
    isEdited: Boolean = true,
    requestError: () -> Unit,
) {
    val access = userModel.appAccess
    // Save is enabled with isEdited and either no app access or a non-blank number: access on with
    // an empty number keeps it disabled, while access off enables it even if a number was typed
    // earlier.
    StepPage(R.string.permanent_user_app_access_title, onBackPressed, userModel.requestError, requestError,
        isEdited && (!access.hasAppAccess || access.phoneNumber.isNotBlank()), onSaveUserPressed) {
        SwitchRow(R.string.permanent_user_app_access_title, R.string.permanent_user_app_access_subtitle, access.hasAppAccess) {
            onSystemAccessSelected(access.copy(hasAppAccess = it))
        }
        if (access.hasAppAccess) {
            // Only digits are kept: typing "070-12 34" sends "0701234", so dashes, spaces and a
            // plus never reach the model; the prefix is drawn in front of the field and is not
            // part of phoneNumber.
            OutlinedTextField(
                value = access.phoneNumber,
                onValueChange = { onSystemAccessSelected(access.copy(phoneNumber = it.filter(Char::isDigit))) },
                label = { Text(stringResource(R.string.permanent_user_phone_number)) },
                prefix = { Text(access.prefix) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

/**
 * With editable false the row has no edit button, so onEdit is never called.
 */
@Composable
private fun OverviewRow(title: Int, value: String, editable: Boolean, onEdit: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), style = MaterialTheme.typography.bodySmall)
            Text(value)
        }
        if (editable) TextButton(onClick = onEdit) { Text(stringResource(R.string.permanent_user_edit)) }
    }
}

/**
 * The when has no else branch, so as an expression it must name every KeyTagColor constant to
 * compile.
 */
private fun KeyTagColor.label() = when (this) {
    KeyTagColor.BLACK -> R.string.keytag_black_label
    KeyTagColor.BLUE -> R.string.keytag_blue_label
    KeyTagColor.GREEN -> R.string.keytag_green_label
    KeyTagColor.RED -> R.string.keytag_red_label
    KeyTagColor.YELLOW -> R.string.keytag_yellow_label
}

/**
 * The user's overview: name, system access, permission level and app access (each opens its edit
 * step for an administrator of people), the key tag (add or remove), the warning that stands in for
 * removing the user where it may not be removed, the result of the last change and the request error.
 */
@Composable
fun PermanentUserOverview(
    user: PermanentUserDetailModel,
    onBack: () -> Unit,
    onEdit: (Field) -> Unit,
    onRemoveUser: () -> Unit,
    onErrorShown: () -> Unit,
    onResendInvite: (() -> Unit)?,
    onRemoveKeyTag: () -> Unit,
    onAddKeyTag: () -> Unit,
    modifier: Modifier?,
) {
    // One flag decides whether the four fields show edit buttons and whether a key tag may be
    // removed.
    val edit = user.canAdministerPeople
    val on = stringResource(R.string.permanent_user_on)
    val off = stringResource(R.string.permanent_user_off)
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(user.fullName(), style = MaterialTheme.typography.headlineSmall)
        // Only the delete, key tag removal and key tag addition successes show a message; every
        // other state, other successes included, shows none.
        when (user.permanentUserState) {
            State.EditUserState.Success.DeleteSuccess -> R.string.permanent_user_remove_success_message
            State.EditUserState.Success.DeleteKetTagSuccess -> R.string.permanent_user_remove_ktag_success_message
            State.EditUserState.Success.AddedKeyTagSuccess -> R.string.permanent_user_added_ktag_success_message
            else -> null
        }?.let { Text(stringResource(it), modifier = Modifier.padding(top = 8.dp)) }
        OverviewRow(R.string.permanent_user_name_title, user.fullName(), edit) { onEdit(Field.USER_NAME) }
        OverviewRow(R.string.permanent_user_access_title, if (user.systemAccess.hasSystemAccess) on else off, edit) {
            onEdit(Field.SYSTEM_ACCESS)
        }
        // The owner's level is never editable here, even for someone who may administer people.
        OverviewRow(R.string.permanent_user_permission_level_title, stringResource(user.permissionLevel.userPermissions.label()),
            edit && user.permissionLevel.userPermissions != UserPermissions.OWNER) { onEdit(Field.PERMISSION_LEVEL) }
        OverviewRow(R.string.permanent_user_app_access_title,
            if (user.appAccess.hasAppAccess) user.appAccess.prefix + user.appAccess.phoneNumber else off, edit) {
            onEdit(Field.APP_ACCESS)
        }
        // Resending is offered only when the caller passes a callback and the user has app access;
        // null hides it.
        if (onResendInvite != null && user.appAccess.hasAppAccess) {
            TextButton(onClick = onResendInvite) { Text(stringResource(R.string.smsResendSMS)) }
        }
        // The key tag row is read-only; without a tag it shows the not-available label, and
        // changes go through the buttons below.
        OverviewRow(R.string.permanent_user_key_tag, stringResource(user.keyTag?.label() ?: R.string.keytag_na_label), false) {}
        // The branches exclude each other on keyTag, so remove and add never show together.
        // Removing needs edit; adding needs no tag yet, canAddKeyTag and system access, but not
        // edit.
        if (edit && user.keyTag != null) {
            TextButton(onClick = onRemoveKeyTag) { Text(stringResource(R.string.permanent_user_remove_key_tag)) }
        } else if (user.keyTag == null && user.canAddKeyTag && user.systemAccess.hasSystemAccess) {
            TextButton(onClick = onAddKeyTag) { Text(stringResource(R.string.permanent_user_add_key_tag)) }
        }
        // A warning takes the remove button's place; each message is a resource id with an
        // optional argument, formatted with it only when present.
        val warning = user.getWarning()
        if (warning != null) {
            warning.msg.forEach { (id, arg) ->
                Text(if (arg == null) stringResource(id) else stringResource(id, arg), modifier = Modifier.padding(top = 16.dp))
            }
        } else if (user.permanentUserState != State.EditUserState.Success.DeleteSuccess) {
            // Without a warning, remove is hidden once the user has just been deleted, so the same
            // overview cannot start a second delete.
            Button(onClick = onRemoveUser, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(R.string.permanent_user_remove))
            }
        }
    }
    RequestErrorDialog(user.requestError, onErrorShown)
}

/** Stands in for a step while its request runs. */
@Composable
fun PermanentUserLoading() {
    Column(Modifier.fillMaxSize(), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // No progress value is given, so the indicator spins indefinitely.
        CircularProgressIndicator()
    }
}
