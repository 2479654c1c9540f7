package app.ui.compose

import androidx.compose.material3.a0_2
import androidx.compose.material3.b0_2
import androidx.compose.material3.q3_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlin.Boolean
import kotlin.Unit
import kotlin.jvm.functions.Function2
import nodes.NodeUpdates
import theme.AppShapes
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

class ListItemToggle(
    val context: AppTheme,
    val loading: Boolean,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val colourScheme = AppTheme.colours(p1).track.colour
        // This is derived from the track colour with a factor of 0.5. It is reused for the loading
        // background and for two slots of the colour set below.
        val colorWithAlpha = app.graphics.B_2.b(app.graphics.B_2.d(AppTheme.colours(p1).track.colour) * 0.5f, colourScheme)
        val companionObject = Modifier
        // The loading and toggle branches use different group keys, so switching between them
        // replaces the content instead of reusing it.
        if (this.loading) {
            p1.startReplaceableGroup(-1762890365)
            val modifier = androidx.compose.foundation.a_2.b(
                N.n0_2.e(androidx.compose.foundation.layout.g_2.c(companionObject, 1.0f), AppShapes.toggle),
                colorWithAlpha,
                androidx.compose.ui.graphics.f_2.a
            )
            // Box layout node holding the loading indicator
            val measurePolicy = F.h_2.e(k0.b_2.a_2.e, false)
            val compositeKeyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(p1, modifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // Emitting a node needs an applier. With none, this ends in a NullPointerException.
            if (p1.applier == null) {
                A.w_2.C()
                throw NullPointerException()
            }
            // The node is created on first composition and reused on later ones.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            X.t1_2.a(p1, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            X.t1_2.a(p1, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The key hash is written only on insert or when it differs from the stored value.
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
            }
            X.t1_2.a(p1, materializedModifier, androidx.compose.ui.node.g_2.a_2.c_4)
            // The test tag lets UI tests find the indicator while loading.
            LoadingIndicator(
                6, 0, p1,
                androidx.compose.foundation.layout.g_2.j(companionObject, AppSpacing.iconSize)
                    .testTag("ListItem.Toggle.Loading")
            )
            // This must pair with startReusableNode above.
            p1.endNode()
            p1.endReplaceableGroup()
        } else {
            p1.startReplaceableGroup(-1762321143)
            val roleRef = M0.o_2.a(companionObject, false, ListItemLambdas.toggleSemantics)
            val uncheckedThumbColour = AppTheme.colours(p1).thumb
            val uncheckedTrackColour = AppTheme.colours(p1).track.colour
            // This value fills three matching slots of q3_2. The fourth slot of that kind takes
            // disabledUncheckedBorderColour.
            val transparent = app.graphics.B_2.f
            val disabledCheckedThumbColour = AppTheme.colours(p1).thumb
            val disabledUncheckedThumbColour = AppTheme.colours(p1).thumb
            val checkedThumbColour = b0_2.d(W.w_2.f, p1)
            val checkedTrackColour = b0_2.d(W.w_2.i, p1)
            val checkedIconColour = b0_2.d(W.w_2.h, p1)
            val uncheckedIconColour = b0_2.d(W.w_2.p, p1)
            // Disabled icons use alpha 0.38 and the disabled border uses 0.12. Each is then
            // combined by Dd.b_2.i with p of the current a0_2 scheme.
            val disabledAlpha = app.graphics.B_2.b(0.38f, b0_2.d(W.w_2.a, p1))
            val localColorScheme = b0_2.a_5
            val disabledCheckedIconColour = Dd.b_2.i(disabledAlpha, (p1.consume(localColorScheme) as a0_2).p)
            val disabledUncheckedBorderColour = Dd.b_2.i(
                app.graphics.B_2.b(0.12f, b0_2.d(W.w_2.c, p1)),
                (p1.consume(localColorScheme) as a0_2).p
            )
            val disabledUncheckedIconColour = Dd.b_2.i(
                app.graphics.B_2.b(0.38f, b0_2.d(W.w_2.b, p1)),
                (p1.consume(localColorScheme) as a0_2).p
            )
            // Arguments are positional. Swapping any two colours changes a rendered state without
            // any error.
            val colorsElevationStrategy = q3_2(
                checkedThumbColour,
                checkedTrackColour,
                transparent,
                checkedIconColour,
                uncheckedThumbColour,
                uncheckedTrackColour,
                transparent,
                uncheckedIconColour,
                disabledCheckedThumbColour,
                colorWithAlpha,
                transparent,
                disabledCheckedIconColour,
                disabledUncheckedThumbColour,
                colorWithAlpha,
                disabledUncheckedBorderColour,
                disabledUncheckedIconColour
            )
            // This branch runs only when loading is false. checked, onCheckedChange and enabled
            // come straight from the caller.
            t3_2.a(this.checked, this.onCheckedChange, roleRef, null, this.enabled, colorsElevationStrategy, null, p1, 0)
            p1.endReplaceableGroup()
        }
    }
}
