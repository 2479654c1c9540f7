/*
 * Exposes the view model's goToNextStep as a bound no-argument callback for UI click handlers.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel as JupiterPermanentUserDetailViewModel

internal fun viewModelRefN(viewModel: JupiterPermanentUserDetailViewModel): () -> Unit = viewModel::goToNextStep
