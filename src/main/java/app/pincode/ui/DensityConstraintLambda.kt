package app.pincode.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.selvozo.utils.displaymetrics.Density

/**
 * Places the element according to screen density. Because the check is strictly greater,
 * Density.SMALL itself takes the fixed 70dp offset from the parent top.
 */
class DensityConstraintLambda(
  private val density: Density,
  private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {


  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      // Above small density the element sits just below the anchor, otherwise at a fixed offset from the top
      val topAnchor = if (density > Density.SMALL) anchorRef.bottom else parent.top
      val topMargin = if (density > Density.SMALL) 8.dp else 70.dp
      top.linkTo(topAnchor, margin = topMargin)
      centerHorizontallyTo(parent)
    }
  }
}
