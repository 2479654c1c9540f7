/*
 * Places an element between two references, 32 dp below startAnchor and 32 dp above endAnchor,
 * inset 24 dp from each side of the parent.
 */
package app.addcontact.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class PaddedSlotConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, 24.dp)
            end.linkTo(parent.end, 24.dp)
            top.linkTo(startAnchor.bottom, 32.dp)
            bottom.linkTo(endAnchor.top, 32.dp)
            // Only the width fills its constraints; the height stays wrap content, so a short
            // element is centred between the margins rather than stretched.
            width = Dimension.fillToConstraints
        }
    }
}
