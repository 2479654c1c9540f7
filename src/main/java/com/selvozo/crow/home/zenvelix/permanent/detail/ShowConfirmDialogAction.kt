/*
 * Asks with two string resources whether the panel is disarmed before changes are saved. The
 * result goes to ConfirmSmsDialogHandler, which sets up the SMS code dialog's listener; dismissing
 * runs EmptyAction, so nothing changes.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.R
import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.resources.ResourceProvider as StringProvider

/**
 * show dialog to ask user if panel is disarmed
 */
class ShowConfirmDialogAction(
    private val fragment: JupiterPermanentUserFragment,
    private val resources: StringProvider
) : () -> Unit {

    override fun invoke() {
        fragment.showCheckPanelIsDisarmedDialog(
            title = resources.getString(R.string.saving_changes),
            description = resources.getString(
                R.string.you_can_only_save_changes_if_the_system_is_disarmed_is_the_system_diarmed
            ),
            zalviVioResult = ConfirmSmsDialogHandler(fragment),
            onDismiss = EmptyAction
        )
    }
}
