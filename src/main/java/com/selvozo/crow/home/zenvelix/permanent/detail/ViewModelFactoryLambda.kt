/*
 * Builds the detail view model through its Factory, seeding it with the user taken from the
 * fragment's navigation arguments.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal class ViewModelFactoryLambda(fragment: JupiterPermanentUserFragment) : (PermanentUserDetailViewModel.Factory) -> PermanentUserDetailViewModel {
    val fragment: JupiterPermanentUserFragment
    override operator fun invoke(factory: PermanentUserDetailViewModel.Factory): PermanentUserDetailViewModel {
        // The navigation arguments are read on each call.
        return factory.create(fragment.getNavArgsProvider().value.user)
    }

    init {
        this.fragment = fragment
    }
}
