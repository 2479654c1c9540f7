package app.temperature.details

import androidx.constraintlayout.compose.ConstrainScope

/** Links one horizontal and two vertical anchors of the element to the matching anchors of the parent. */
object ConstrainAsLambda : (ConstrainScope) -> Unit {
  /**
   * Each element anchor links to the parent anchor read just above it: f to d, e to c, g to e.
   */
  override fun invoke(constrainAs: ConstrainScope) {
            val d = constrainAs.parent.d
            constrainAs.f.linkTo(d)
            val c = constrainAs.parent.c
            constrainAs.e.linkTo(c)
            val e = constrainAs.parent.e
            constrainAs.g.linkTo(e)
  }
}
