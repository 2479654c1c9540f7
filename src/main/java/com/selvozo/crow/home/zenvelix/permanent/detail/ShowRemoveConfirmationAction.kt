/*
 * Shows the disarm-check dialog with two strings from the resource provider. Confirmation is wired
 * to ConfirmRemovePermanentUserHandler, and the other outcome goes to the no-op EmptyAction2.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.resources.ResourceProvider

internal class ShowRemoveConfirmationAction(
    private val fragment: JupiterPermanentUserFragment,
    private val resources: ResourceProvider
) : () -> Unit {
    override fun invoke() {
        // Both strings are looked up again on each invoke rather than cached.
        val acceptText = resources.getString(2131952134)
        val dialogBodyText = resources.getString(2131952133)

        fragment.showCheckPanelIsDisarmedDialog(
            acceptText,
            dialogBodyText,
            ConfirmRemovePermanentUserHandler(fragment),
            EmptyAction2
        )
    }
}
