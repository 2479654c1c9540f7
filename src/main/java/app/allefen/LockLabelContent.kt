/*
 * Renders the lock's label on one line, cut off with an ellipsis, and tags it "Lock.Label" for
 * tests.
 */
package app.allefen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.AppTheme
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import testing.TestTagMarker
import text.TextStyleHelper
import textstyles.applyDefaultStyle
import units.TextUnits

/**
 * The style starts from the theme's label typography and goes through G_2.a with TextUnits.sp(22)
 * among its arguments. The default style is then applied, and finally the line height is scaled by
 * 1.5f.
 */
@Composable
fun LockLabelContent(model: JupiterLockItemModel, labelStyle: AppTheme) {
    // A null label is shown as empty text.
    Text(
        text = model.label ?: "",
        modifier = TestTagMarker.withTestTag(Modifier, "Lock.Label"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyleHelper.scaledLineHeight(
            applyDefaultStyle(
                androidx.compose.ui.text.G_2.a(
                    AppTheme.typography().label, 0L, 0L, null, null, 0L, null, null, 0, TextUnits.sp(22), null, null, 16646143)),
            1.5f))
}
