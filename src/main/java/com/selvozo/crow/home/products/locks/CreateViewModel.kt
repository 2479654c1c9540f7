/*
 * Builds a LocksViewModel from its factory, passing the fragment argument's hasAdminRights flag.
 */
package com.selvozo.crow.home.products.locks

internal class CreateViewModel(private val fragment: LocksFragment) :
    (LocksViewModel.Factory) -> LocksViewModel {
    override fun invoke(factory: LocksViewModel.Factory) =
        factory.create(fragment.args.hasAdminRights)
}
