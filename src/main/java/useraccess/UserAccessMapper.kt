/*
 * Maps add-user and edit-user flow states to tracking events, returning null for states that have
 * no event.
 */
package useraccess

import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserAdding
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserEditing

/**
 * Four add states map to adding events, and SystemAccess is reported as the PinCode step. Any
 * other add state yields null, so callers can skip tracking.
 */
fun State.AddUserState.toAccessStep(): PermanentUserAdding? = when (this) {
    State.AddUserState.UserName -> PermanentUserAdding.Name
    State.AddUserState.SystemAccess -> PermanentUserAdding.PinCode
    State.AddUserState.PermissionLevel -> PermanentUserAdding.PermissionLevel
    State.AddUserState.AppAccess -> PermanentUserAdding.AppAccess
    else -> null
}

/**
 * Only these three edit states have success and failure events; every other state maps to null.
 */
fun State.EditUserState.applyEditAccess(success: Boolean): PermanentUserEditing? =
    when (this) {
        // The success flag picks between the paired events; for example, SystemAccess with success
        // false gives PinCodeFailure.
        State.EditUserState.SystemAccess ->
            if (success) PermanentUserEditing.PinCodeSuccess else PermanentUserEditing.PinCodeFailure
        State.EditUserState.PermissionLevel ->
            if (success) PermanentUserEditing.PermissionLevelSuccess else PermanentUserEditing.PermissionLevelFailure
        State.EditUserState.AppAccess ->
            if (success) PermanentUserEditing.AppAccessSuccess else PermanentUserEditing.AppAccessFailure
        else -> null
    }
