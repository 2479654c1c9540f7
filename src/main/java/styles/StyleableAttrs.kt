package styles

import com.selvozo.tc.R

/**
 * The attribute sets the older screens' custom views read from their layout tags.
 */
object StyleableAttrs {

    val sliderAttrs: IntArray = R.styleable.Slider

    val titleBarAttrs: IntArray = R.styleable.TitleBar
}
