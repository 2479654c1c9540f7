/*
 * Semantics block that exposes Compose test tags as Android resource IDs, so UI test tools can
 * find nodes by ID.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
