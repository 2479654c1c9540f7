/*
 * Lays out one live-app card as a column node that holds a header and a box, and the box holds the
 * body text. The UI nodes are emitted by hand through the composer: each node is started, created
 * on first insertion or reused later, given its measure policy, composition locals, key hash and
 * modifier, and closed after its children. The header's modifier comes from a lambda that is
 * remembered once, adjusted by whether the card is selected. Only the theme's change bits are
 * forwarded to the body, and the whole block is skipped when the theme is unchanged and the
 * composer allows skipping.
 */
package app.liveapp.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.theme2.AppTheme
import app.theme2.CardDimens
import app.theme2.JupiterDimens as Dimens
import app.util.conditional
import kotlin.jvm.internal.Lambda

internal class LiveAppCardContentLambda(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val icon: Int,
    private val title: String,
    private val onClick: () -> Unit,
    private val subtitle: String,
    private val description: String
) : Lambda<Unit>(3), Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(
        theme2: AppTheme,
        composer: Composer,
        changed: Int,
    ) {
        // When the caller leaves the theme bits (0xe) at zero, the composer is asked directly:
        // theme unchanged gives 2, changed gives 4, so changed = 16 becomes dirty = 18 or 20.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(theme2)) 4 else 2) else changed
        // 0x5b keeps the bits 1, 2, 8, 16 and 64; dirty = 18 skips, while dirty = 20 masks to 16
        // and recomposes because the theme changed.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnModifier = androidx.compose.foundation.layout.g_2.c(this.modifier, 1.0f)
                .padding(horizontal = Dimens.horizontalPadding)
            val columnPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // The check comes before any node is touched, so a composer without a suitable applier
            // is reported before startReusableNode runs.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition the node is created; on later passes the existing node at this
            // position is reused, so the calls that follow update it rather than replace it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            // The header modifier changes only while the card is not selected
            val notSelected = !selected
            // The remembered lambda sits in its own keyed group so its slot is found at the same
            // position on every pass.
            composer.startReplaceGroup(2036012719)
            var conditionalValue = composer.rememberedValue()
            // StateUpdateLambda built with the arity constructor runs its Modifier branch, which
            // is why its result can be cast to (Modifier) -> Modifier below.
            if (conditionalValue === Composer.Empty) {
                conditionalValue = StateUpdateLambda(1)
                composer.updateRememberedValue(conditionalValue)
            }
            @Suppress("UNCHECKED_CAST")
            val conditionalBlock = conditionalValue as (Modifier) -> Modifier
            composer.endReplaceGroup()
            val headerModifier = conditional(conditionalBlock, notSelected)
            // Header receives changed flags of 0, so it checks each of its own arguments for
            // changes.
            LiveAppCards.Header(icon, title, headerModifier, onClick, composer, 0)

            val inset = 6f
            val boxModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.e(
                    androidx.compose.foundation.layout.f_2.j(Modifier, inset, 4f, inset, 0.0f, 8),
                    CardDimens.headerHeight
                ),
                1.0f
            )
            val boxPolicy = F.h_2.e(k0.b_2.a_2.a, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The box repeats the column's node sequence and reuses the constructor and setter
            // references fetched for the column.
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            // Masking with 0xe forwards only the theme's change bits, because theme2 is Body's
            // first argument; dirty = 20 passes 4, meaning changed.
            LiveAppCards.Body(theme2, subtitle, description, composer, dirty and 0xe)
            // The first endNode closes the box and the second closes the column, mirroring the two
            // startReusableNode calls; dropping either would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
    }
}
