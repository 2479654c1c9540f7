/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal object EmptyAction2 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
