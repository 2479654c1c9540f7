/*
 * Models user-management analytics events as a sealed hierarchy where every case reports the event
 * name "permanent_user" and differs only in the action string passed up the constructor chain. The
 * nested editing and adding groups forward their action unchanged, so the root's params map is the
 * one place the action ends up.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam

sealed class PermanentUserEvent(action: String) : TrackingEvent {

    data object Opening : PermanentUserEvent("opening")
    data object Closing : PermanentUserEvent("closing")
    /**
     * Editing cases report a success and a failure for each edited field (PIN code, permission
     * level, name, app access), plus start and cancel.
     */
    sealed class PermanentUserEditing(action: String): PermanentUserEvent(action) {
        data object Start: PermanentUserEditing("editing_start")
        data object PinCodeSuccess: PermanentUserEditing("editing_pin_code_success")
        data object PinCodeFailure: PermanentUserEditing("editing_pin_code_failure")
        data object PermissionLevelSuccess: PermanentUserEditing("editing_permission_level_success")
        data object PermissionLevelFailure: PermanentUserEditing("editing_permission_level_failure")
        data object NameSuccess: PermanentUserEditing("editing_name_success")
        data object NameFailure: PermanentUserEditing("editing_name_failure")
        data object AppAccessSuccess: PermanentUserEditing("editing_app_access_success")
        data object AppAccessFailure: PermanentUserEditing("editing_app_access_failure")
        data object Cancel: PermanentUserEditing("editing_cancel")
    }

    /**
     * Unlike editing, adding has one step event per field and a single success and failure pair
     * for the whole addition.
     */
    sealed class PermanentUserAdding(action: String): PermanentUserEvent(action) {
        data object Start: PermanentUserAdding("adding_start")
        data object PinCode: PermanentUserAdding("adding_pin_code")
        data object PermissionLevel: PermanentUserAdding("adding_permission_level")
        data object Name: PermanentUserAdding("adding_name")
        data object AppAccess: PermanentUserAdding("adding_app_access")
        data object Save: PermanentUserAdding("adding_save")
        data object Success: PermanentUserAdding("adding_success")
        data object Failure: PermanentUserAdding("adding_failure")
        data object Cancel: PermanentUserAdding("adding_cancel")
    }

    override val name = "permanent_user"
    /**
     * `action` is a plain constructor parameter, not a property, so this map is the only place it
     * can be read. For example, NameFailure yields {"permanent_user_action":
     * "editing_name_failure"}.
     */
    override val params = mapOf("permanent_user_action" to EventParam.ParamString(action))
}
