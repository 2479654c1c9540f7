/*
 * Pins a composable to its parent's top-end corner by linking its end and top edges.
 */
package app.pincode.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentLambda : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      end.linkTo(parent.end)
      top.linkTo(parent.top)
    }
  }
}
