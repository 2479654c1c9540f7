package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel

/**
 * Passes revertChanges as a no-argument handler.
 */
internal fun viewModelRefH(viewModel: JupiterPermanentUserDetailViewModel): () -> Unit = viewModel::revertChanges
