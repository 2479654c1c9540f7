/*
 * Stateless callback that does nothing; every caller shares the single object.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
