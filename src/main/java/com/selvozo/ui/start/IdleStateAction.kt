package com.selvozo.ui.start

/**
 * Stateless no-op; one shared instance serves as a () -> Unit.
 */
object IdleStateAction : () -> Unit {
    override fun invoke() {
        // No implementation needed
    }
}
