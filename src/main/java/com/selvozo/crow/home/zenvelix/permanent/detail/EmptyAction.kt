package com.selvozo.crow.home.zenvelix.permanent.detail

/**
 * cancel dialog, nothing to do
 */
object EmptyAction : () -> Unit {

    /**
     * Used as the cancel action of the disarm dialog. It does nothing.
     */
    override fun invoke() = Unit
}
