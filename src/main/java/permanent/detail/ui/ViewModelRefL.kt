/*
 * Exposes the view model's goToPreviousStep as a bound no-argument callback for UI click handlers.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel as JupiterPermanentUserDetailViewModel

internal fun viewModelRefL(viewModel: JupiterPermanentUserDetailViewModel): () -> Unit = viewModel::goToPreviousStep
