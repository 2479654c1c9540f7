package app.keytags.pairing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.keytags.ui.composeColor
import com.selvozo.domain.keytags.model.KeyTagColor

/** A round swatch in the key tag's colour, at the start of its row in the colour picker. */
@Composable
internal fun KeyTagColorIndicator(color: KeyTagColor) {
    Box(Modifier.size(24.dp).background(color.composeColor().badgeColor, CircleShape))
}
