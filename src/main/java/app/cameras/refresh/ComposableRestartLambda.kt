/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer and an integer. Each constructor fixes kind, and invoke branches on it: 0 calls
 * PermanentUserCardKt.PermanentUserCard, 1 calls DialogKt.JupiterDialog, and any other value calls
 * ItemViewKt.ItemView. The subject and callback fields are stored untyped and cast back only in
 * the branch that matches kind, so a kind paired with other field types would fail with a
 * ClassCastException.
 */
package app.cameras.refresh

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import components.DialogKt
import items.ItemModel
import items.ItemViewKt

/**
 * Re-invokes a composable with its captured arguments when it restarts.
 */
class ComposableRestartLambda : ve.m_2, ue.p_2 {
    /**
     * Chooses the branch in invoke; only the constructors set it, to 0, 2 and 1 in their declared
     * order, so the second constructor uses the else branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val subject: Any?

    @JvmField
    val callback: he.e_2

    @JvmField
    val modifier: androidx.compose.ui.d_2

    @JvmField
    val changed: Int

    constructor(
        model: PermanentUserDetailModel,
        onClick: ue.a_2,
        modifier: androidx.compose.ui.d_2,
        changed: Int,
    ) : super(2) {
        this.kind = 0
        this.subject = model
        this.callback = onClick
        this.modifier = modifier
        this.changed = changed
    }

    constructor(
        item: ItemModel,
        modifier: androidx.compose.ui.d_2,
        onItemEvent: ue.l_2,
        changed: Int,
    ) : super(2) {
        this.kind = 2
        this.subject = item
        this.modifier = modifier
        this.callback = onItemEvent
        this.changed = changed
    }

    constructor(
        onDismiss: ue.a_2,
        modifier: androidx.compose.ui.d_2,
        content: f0.a_2,
        changed: Int,
    ) : super(2) {
        this.kind = 1
        this.subject = onDismiss as ve.m_2
        this.modifier = modifier
        this.callback = content
        this.changed = changed
    }

    /**
     * p1 must be the composer. p2 must be a Number, but it is only read and then dropped, so every
     * branch forwards the stored changed value. Each branch sets its lowest bit before passing it
     * through A0.e_2.o; for example, 8 becomes 9 and 9 stays 9.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val composer = p1 as X.l_2
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val updatedChanged = A0.e_2.o(changed or 1)
                val modifier = this.modifier
                PermanentUserCardKt.PermanentUserCard(
                    subject as PermanentUserDetailModel,
                    this.callback as ue.a_2,
                    modifier,
                    composer,
                    updatedChanged
                )
                return Unit
            }

            1 -> {
                val updatedChanged = A0.e_2.o(changed or 1)
                val content = this.callback as f0.a_2
                DialogKt.JupiterDialog(subject as ue.a_2, this.modifier, content, composer, updatedChanged)
                return Unit
            }

            else -> {
                val updatedChanged = A0.e_2.o(changed or 1)
                val onItemEvent = this.callback as ue.l_2
                ItemViewKt.ItemView(subject as ItemModel, this.modifier, onItemEvent, composer, updatedChanged)
                return Unit
            }
        }
    }
}
