/*
 * Adapts one of three composable screens to the Compose (Composer, Int) lambda shape, chosen by
 * kind: 0 draws the smart plug list, 1 the maps content and any other value the invoices content.
 * The four untyped slots hold whatever each screen needs and are cast back in invoke. A
 * constructor's argument order must therefore match the cast order for its kind.
 */
package evdavo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.crow.account.presentation.ui.invoices.InvoiceSelectedHandler
import com.selvozo.crow.account.presentation.ui.invoices.InvoicesUiState
import com.selvozo.crow.account.presentation.ui.invoices.ReloadOnResumeAction
import invoices.renderInvoicesContent
import maps.MapsContent
import androidx.compose.runtime.MutableState
import java.util.LinkedHashMap

class ComposeWrapperLambda : Function2<Composer?, Int, Unit> {
    private val kind: Int
    private val changedFlags: Int
    /**
     * The slots are untyped so each kind can store different argument types; a kind that does not
     * match the stored values fails with ClassCastException in invoke.
     */
    private val content: Any?
    private val onClick: Any?
    private val modifier: Any?
    private val extra: Any?

    constructor(
        content: Any?,
        onClick: Function<*>,
        modifier: Modifier?,
        extra: Function<*>,
        changedFlags: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.content = content
        this.onClick = onClick
        this.modifier = modifier
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Builds the maps variant: kind is fixed to 1, the three maps go into content, onClick and
     * extra, and the state goes into modifier, which is the order invoke passes them to
     * MapsContent.
     */
    constructor(
        first: LinkedHashMap<*, *>,
        second: LinkedHashMap<*, *>,
        third: LinkedHashMap<*, *>,
        state: MutableState<*>,
        changedFlags: Int,
    ) {
        this.kind = 1
        this.content = first
        this.onClick = second
        this.extra = third
        this.modifier = state
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Composer?, p2: Int) {
        // Bit 1 is set on the stored flags before updateChangedFlags, and the incoming p2 is not
        // used.
        val flags = updateChangedFlags(this.changedFlags or 1)
        when (this.kind) {
            0 -> SmartplugList(
                state = this.content as EvdaVoUiState,
                onAction = this.onClick as (Any?) -> Unit,
                modifier = this.modifier as Modifier?,
                onToggle = this.extra as (SmartPlugItemModel, Boolean) -> Unit,
                composer = p1,
                changed = flags,
            )
            1 -> MapsContent(
                this.content as LinkedHashMap<*, *>,
                this.onClick as LinkedHashMap<*, *>,
                this.extra as LinkedHashMap<*, *>,
                this.modifier as MutableState<Boolean>,
                p1,
                flags,
            )
            else -> renderInvoicesContent(
                state = this.content as InvoicesUiState,
                onAction = this.onClick as ReloadOnResumeAction,
                modifier = this.modifier as Modifier?,
                content = this.extra as InvoiceSelectedHandler,
                composer = p1,
                changed = flags,
            )
        }
    }
}
