/*
 * Delete action that first shows the panel-disarmed check dialog with a warning and a continue
 * label.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.R
import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.resources.ResourceProvider

internal class ShowDeleteDialogLambda(fragment: JupiterPermanentUserFragment, resources: ResourceProvider) : () -> Unit {
    val fragment: JupiterPermanentUserFragment
    val resources: ResourceProvider
    override fun invoke() {
        // Confirming runs a new ConfirmUserLambda, which goes to the key tag color list;
        // cancelling runs EmptyUnitLambda and does nothing.
        fragment.showCheckPanelIsDisarmedDialog(
            resources.getString(R.string.pindoor_warning),
            resources.getString(R.string.continue_to_key_color),
            ConfirmUserLambda(fragment),
            EmptyUnitLambda
        )
    }

    init {
        this.fragment = fragment
        this.resources = resources
    }
}
