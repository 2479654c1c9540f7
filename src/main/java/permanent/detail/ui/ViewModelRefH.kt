/*
 * Exposes the view model's revertChanges as a bound no-argument callback for UI click handlers.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel as JupiterPermanentUserDetailViewModel

internal fun viewModelRefH(viewModel: JupiterPermanentUserDetailViewModel): () -> Unit = viewModel::revertChanges
