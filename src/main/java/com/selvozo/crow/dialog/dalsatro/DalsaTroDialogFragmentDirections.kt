package com.selvozo.crow.dialog.dalsatro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvozo.crow.R

/** The video consent dialog's navigation actions. */
object DalsaTroDialogFragmentDirections {
    /** To the PIN code check that confirms the consent. */
    fun verifyViaPinCode(): NavDirections = ActionOnlyNavDirections(R.id.verifyViaPinCode)
}
