/*
 * Converts Compose text units into Android span values and attaches colour, size spans and scaled
 * pixel sizes to a Spannable. Each span is exclusive at both ends.
 */
package app.text.spans

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

/**
 * Sp values at normal font scale return toPx() directly, without the scale factor. For example,
 * 16.sp at density 2 gives 32.
 */
internal fun toPixels(textUnit: TextUnit, scale: Float, density: Density): Float {
    return scale * when (textUnit.type) {
        TextUnitType.Sp -> {
            // Above this font scale the unit is taken relative to the context size in sp
            if (density.fontScale > 1.05) {
                val sp = with(density) { scale.toSp() }
                textUnit.value / sp.value
            } else {
                return with(density) { textUnit.toPx() }
            }
        }
        TextUnitType.Em -> {
            // Em is multiplied by scale, so 1.5em at scale 20 gives 30.
            textUnit.value
        }
        else -> {
            // Any other unit type returns NaN.
            return Float.NaN
        }
    }
}

internal fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    // An unspecified colour adds no span.
    if (color.isUnspecified) {
        return
    }
    spannable.setSpan(
        ForegroundColorSpan(color.toArgb()),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}


internal fun setSizeSpan(
    spannable: Spannable,
    textUnit: TextUnit,
    density: Density,
    start: Int,
    end: Int,
) {
    when (textUnit.type) {
        // Sp becomes an absolute pixel size, rounded to the nearest integer and given as pixels,
        // not dip.
        TextUnitType.Sp -> spannable.setSpan(
            AbsoluteSizeSpan(with(density) { textUnit.toPx() }.roundToInt(), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Em becomes a size relative to the surrounding text. Other unit types add no span.
        TextUnitType.Em -> spannable.setSpan(
            RelativeSizeSpan(textUnit.value),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
