/*
 * A no-op action: calling it as a function does nothing.
 */
package com.selvozo.ui.start

object ResetStateAction : () -> Unit {
    override fun invoke() {
    }
}
