package app.history.event

import F.f0_2
import X.t1_2
import androidx.compose.material3.H3_2
import com.selvozo.crow.history.ui.model.HistoryUiModel
import composeutil.CompositeKeyHashes
import app.theme2.AppTheme
import app.theme2.AppTheme as JupiterTheme

/**
 * modifier is never read, because the panel always uses the companion modifier. That is why
 * callers may pass null.
 */
fun EventItemPanel(
    model: HistoryUiModel.HistoryEventItemModel,
    modifier: androidx.compose.ui.d_2?,
    composer: X.l_2,
    changed: Int,
) {
    val composerImpl = composer.q(-1419628021)
    val companion = androidx.compose.ui.d_2.a_2.s
    JupiterTheme.ContentSlot(
        f0.b_2.c(-399620628, composerImpl, EventItemPanelContent(companion, model)),
        composerImpl,
        6,
    )
    // The restart lambda is stored only when V() returns a scope.
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = EventItemPanelRestart(changed, companion, model)
    }
}

fun EventTimeRow(
    model: HistoryUiModel.HistoryEventItemModel,
    modifier: androidx.compose.ui.d_2,
    composer: X.l_2,
    changed: Int,
) {
    val composerImpl = composer.q(-1812249782)
    // A null display text becomes an empty label and tag suffix rather than the text "null".
    val time = model.panelTime.displayText() ?: ""

    val columnModifier = androidx.compose.ui.platform.e_2.a(
        M0.o_2.a(
            modifier.i(androidx.compose.foundation.layout.g_2.b),
            false,
            EventRootSemantics.INSTANCE,
        ),
        "History.Screen.Event.Log.Time.$time",
    )
    val horizontalAlignment = k0.b_2.a_2.n
    val measurePolicy = F.q_2.a(F.d_2.c, horizontalAlignment, composerImpl, 48)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.P()
    val materialized = androidx.compose.ui.c_2.c(composerImpl, columnModifier)

    // Emit the column's layout node
    val constructor = androidx.compose.ui.node.g_2.a_2.b_4
    composerImpl.s()
    if (composerImpl.O) {
        composerImpl.f(constructor)
    } else {
        composerImpl.A()
    }
    t1_2.a(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
    t1_2.a(composerImpl, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
    // The key hash is rewritten only when O holds or g() no longer equals the hash read before the
    // node was emitted.
    if (composerImpl.O || composerImpl.g() != compositeKeyHash) {
        CompositeKeyHashes.setHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    t1_2.a(composerImpl, materialized, androidx.compose.ui.node.g_2.a_2.c_4)

    val columnScope = F.u_2.a
    val companion = androidx.compose.ui.d_2.a_2.s
    val lineModifier = columnScope.b(companion, true)
    if (model.showTimelineTop) {
        // Each branch opens J under its own key and closes with T(false), so keep them paired on
        // every path.
        composerImpl.J(-1458914581)
        TimelineLine(lineModifier, composerImpl, 0)
        composerImpl.T(false)
    } else {
        composerImpl.J(-1458855247)
        f0_2.a(composerImpl, lineModifier)
        composerImpl.T(false)
    }
    // This group wraps the time text whether or not showTime is set, so its J/T(false) pair always
    // runs.
    composerImpl.J(-324152416)
    if (model.showTime) {
        // Mask 1 has bit 0 set, matching the first value given as 0f, so the 4f comes second.
        val timeModifier = androidx.compose.foundation.layout.f_2.h(companion, 0.0f, 4f, 1)
        val timeStyle = AppTheme.typography(composerImpl).timeLabel
        H3_2.b(
            time,
            timeModifier,
            AppTheme.colors(composerImpl).text.primary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            timeStyle,
            composerImpl,
            48,
            0,
            65528,
        )
    }
    composerImpl.T(false)
    if (model.showTimelineBottom) {
        composerImpl.J(-1458473141)
        TimelineLine(lineModifier, composerImpl, 0)
        composerImpl.T(false)
    } else {
        composerImpl.J(-1458413807)
        f0_2.a(composerImpl, lineModifier)
        composerImpl.T(false)
    }
    // T(true) comes only after the last child, once both timeline branches are emitted.
    composerImpl.T(true)
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = EventTimeRowRestart(changed, modifier, model)
    }
}

fun TimelineLine(modifier: androidx.compose.ui.d_2, composer: X.l_2, changed: Int) {
    val composerImpl = composer.q(317747908)
    var dirty = changed
    // 11 covers bits 0, 1 and 3. With changed = 0 and I(modifier) false, dirty becomes 2 and the
    // t() check runs.
    if ((changed and 14) == 0) {
        dirty = (if (composerImpl.I(modifier)) 4 else 2) or changed
    }
    if ((dirty and 11) == 2 && composerImpl.t()) {
        composerImpl.v()
    } else {
        JupiterTheme.ContentSlot(
            f0.b_2.c(-1658874109, composerImpl, KeyTagBlock(modifier, 0)),
            composerImpl,
            6,
        )
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The original changed is stored, not dirty, so a rerun works the modifier bits out again.
        scope.d = PanelApi(changed, 0, modifier)
    }
}
