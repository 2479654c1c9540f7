package animations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/** Tints every layer of a Lottie animation with one colour. */
@Composable
fun rememberColorDynamicProperty(color: Color): LottieDynamicProperty<android.graphics.ColorFilter> =
    rememberLottieDynamicProperty(LottieProperty.COLOR_FILTER, SimpleColorFilter(color.toArgb()), "**")
