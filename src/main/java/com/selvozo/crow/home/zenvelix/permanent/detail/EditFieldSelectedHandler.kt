/*
 * Maps the selected Field to the matching EditUserState and sets it on the fragment's view model,
 * one state per field.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.State

internal class EditFieldSelectedHandler(
    private val fragment: JupiterPermanentUserFragment
) : (Field) -> Unit {
    override fun invoke(field: Field) {
        val vm = fragment.viewModel
        // The when has no else branch, so it must cover every Field value, and a new Field value
        // needs a branch here before this compiles.
        vm.setUserState(
            when (field) {
                Field.USER_NAME -> State.EditUserState.UserName
                Field.APP_ACCESS -> State.EditUserState.AppAccess
                Field.PERMISSION_LEVEL -> State.EditUserState.PermissionLevel
                Field.SYSTEM_ACCESS -> State.EditUserState.SystemAccess
            }
        )
    }
}
