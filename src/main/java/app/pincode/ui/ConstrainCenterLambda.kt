/*
 * Positions a composable horizontally centered in its parent and 128 dp below the parent's top.
 */
package app.pincode.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object ConstrainCenterLambda : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      centerHorizontallyTo(parent)
      top.linkTo(parent.top, margin = 128.dp)
    }
  }
}
