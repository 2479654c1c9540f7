/*
 * Constrains a child to the parent's full width and stretches its height to fill the space between
 * topAnchor's bottom edge and bottomAnchor's top edge; instances work as constrainAs blocks.
 */
package app.temperature.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBetweenAnchors(
    private val bottomAnchor: ConstrainedLayoutReference,
    private val topAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) {
        anchor.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomAnchor.top)
            top.linkTo(topAnchor.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
