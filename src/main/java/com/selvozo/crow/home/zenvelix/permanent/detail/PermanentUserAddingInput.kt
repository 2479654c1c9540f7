package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.trackingutils.TrackingEvent
import com.selvozo.trackingutils.TrackingEvent.EventParam

/**
 * What the user chooses in the add-user steps of JupiterPermanentUserFragment, logged like
 * PermanentUserEvent under "permanent_user" with its action in "permanent_user_action".
 */
sealed class PermanentUserAddingInput(action: String) : TrackingEvent {
    override val name = "permanent_user"
    override val params = mapOf("permanent_user_action" to EventParam.ParamString(action))
}

data object ChangedPermanentUserInput : PermanentUserAddingInput("adding_name_input")
data object EditApplicationAdded : PermanentUserAddingInput("adding_access_changed")
data object SelectedPresetUser : PermanentUserAddingInput("adding_preset_user")
data object SelectedPresetAdmin : PermanentUserAddingInput("adding_preset_admin")
data object EditPermissionClicked : PermanentUserAddingInput("adding_preset_custom")
