package useraccess

import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserAdding
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserEditing

/**
 * Any add-user state other than these four has no tracking step and maps to null, so callers must
 * handle null.
 */
fun State.AddUserState.toAccessStep(): PermanentUserAdding? = when (this) {
    State.AddUserState.UserName -> PermanentUserAdding.AddingName
    // The system-access step is tracked as pin-code entry.
    State.AddUserState.SystemAccess -> PermanentUserAdding.AddingPinCode
    State.AddUserState.PermissionLevel -> PermanentUserAdding.AddingPermissionLevel
    State.AddUserState.AppAccess -> PermanentUserAdding.AddingAppAccess
    else -> null
}

/**
 * Only these three edit states have success and failure events; every other state does nothing.
 */
fun State.EditUserState.applyEditAccess(success: Boolean) {
    when (this) {
        State.EditUserState.SystemAccess ->
            if (success) PermanentUserEditing.EditingPinCodeSuccess else PermanentUserEditing.EditingPinCodeFailure
        State.EditUserState.PermissionLevel ->
            if (success) PermanentUserEditing.EditingPermissionLevelSuccess else PermanentUserEditing.EditingPermissionLevelFailure
        State.EditUserState.AppAccess ->
            if (success) PermanentUserEditing.EditingAppAccessSuccess else PermanentUserEditing.EditingAppAccessFailure
        else -> {}
    }
}
