package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel

/**
 * Passes goToNextStep as a no-argument handler.
 */
internal fun viewModelRefN(viewModel: JupiterPermanentUserDetailViewModel): () -> Unit = viewModel::goToNextStep
