/*
 * Semantics block identical to SemanticsInitializer: it sets testTagsAsResourceId to true so
 * descendant test tags can be found as view resource IDs.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object SemanticsInitializerAlt : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
