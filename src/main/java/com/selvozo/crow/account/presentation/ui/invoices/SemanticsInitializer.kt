/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags in the modified subtree are
 * exposed as view resource IDs for UI automation tools.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object SemanticsInitializer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
