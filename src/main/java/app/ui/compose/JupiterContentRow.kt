package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import G0.G0_2
import kotlin.Boolean
import kotlin.Unit
import kotlin.jvm.functions.Function3
import nodes.NodeUpdates
import app.theme2.AppTheme

class JupiterContentRow(
    val modifier: Modifier,
    val loading: Boolean,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val enabled: Boolean
) : Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(p1: AppTheme, p2: Composer, p3: Int) {
        var changed = p3
        // If the caller left p1's bits unset, they are computed here: 4 if p1 changed, 2 if it did
        // not.
        if ((p3 and 0xe) == 0) {
            changed = p3 or (if (p2.changedInstance(p1)) 4 else 2)
        }
        // This skips only when the combined bits report p1 unchanged and the composer allows
        // skipping.
        if ((changed and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The box is 52 wide and 32 tall around the toggle.
        val width = 52f
        val boxModifier = androidx.compose.foundation.layout.g_2.e(
            androidx.compose.foundation.layout.g_2.n(this.modifier, width), 32f
        )
        // Box layout node wrapping the toggle
        val measurePolicy = F.h_2.e(k0.b_2.a_2.e, false)
        val compositeKeyHash = p2.compoundKeyHash
        val localMap = p2.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(p2, boxModifier)
        val factory = androidx.compose.ui.node.g_2.a_2.b_4
        // Emitting a node needs an applier. With none, this ends in a NullPointerException.
        if (p2.applier == null) {
            A.w_2.C()
            throw NullPointerException()
        }
        p2.startReusableNode()
        if (p2.inserting) {
            p2.createNode(factory)
        } else {
            p2.useNode()
        }
        X.t1_2.a(p2, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
        X.t1_2.a(p2, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
        // The key hash is written only on insert or when it differs from the stored value.
        if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
            NodeUpdates.setCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
        }
        X.t1_2.a(p2, materializedModifier, androidx.compose.ui.node.g_2.a_2.c_4)
        // Inside the box, G0_2.q_3 is overridden by IconSizeDelegate, so e() reads 36 x 36 for the
        // toggle content.
        X.A_2.a(
            G0_2.q_3.b(IconSizeDelegate(p2)),
            f0.b_2.c(-771179013, p2, ListItemToggle(p1, loading, checked, onCheckedChange, enabled)),
            p2, 56
        )
        // This closes the node opened by startReusableNode.
        p2.endNode()
    }
}
