/*
 * Draws ErrorSnackbarHost for the fragment's view model, with a RetryAction bound to the same
 * fragment. It skips drawing when (changed and 0x51) equals 16, for example changed 16, and
 * composer.t() holds.
 */
package com.selvozo.crow.home.products.humidity

import kotlin.Unit

class PageContentLambda(private val fragment: HumidityFragment) : Function3<F.j_2, X.l_2, Int, Unit> {

    override fun invoke(page: F.j_2, composer: X.l_2, changed: Int): Unit {
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.v()
        } else {
            ErrorSnackbarHost(
                fragment.viewModel,
                null,
                RetryAction(fragment),
                composer,
                8
            )
        }
    }

}
