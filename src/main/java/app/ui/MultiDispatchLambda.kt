/*
 * Composable invoker that stores its arguments and, when called, renders one of two contents: kind
 * 0, set by the LoadingSnapshotUiState constructor, draws LoadingContent, and kind 1, set by the
 * ChimePageContent constructor, draws renderInvoicesItems.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.chime.ChimePageContent

import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotUiState
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotComponents

import app.account.invoice.InvoicesListKt

class MultiDispatchLambda(val kind: Int, val modifier: Modifier, val changedFlags: Int, val first: Any, val second: Any) : Function2<Composer?, Int, Unit> {
    constructor(items: ChimePageContent, onItemClick: (Any?) -> Unit, modifier: Modifier, changedFlags: Int) : this(1, modifier, changedFlags, items, onItemClick)

    constructor(state: LoadingSnapshotUiState, callback: () -> Unit, modifier: Modifier, changedFlags: Int) : this(0, modifier, changedFlags, state, callback)

    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument from the caller is unused; n is computed from the stored
        // changedFlags with its lowest bit set.
        val n: Int = A0.e_2.o(changedFlags or 1)
        // Both callees get the same values, but renderInvoicesItems takes n first and the modifier
        // after composer.
        when (kind) {
            0 -> LoadingSnapshotComponents.LoadingContent(first as LoadingSnapshotUiState, second as () -> Unit, modifier, composer, n)
            else -> InvoicesListKt.renderInvoicesItems(n, first as ChimePageContent, composer, modifier, second as (Any?) -> Unit) }
        return
    }
}
