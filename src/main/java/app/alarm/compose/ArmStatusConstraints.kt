/*
 * Constraint block for a line drawn between two icons. Horizontally it spans from labelRef's end
 * to anchorRef's start, with a 24dp gap on each side. Vertically it is tied to the parent's top
 * and bottom and matches the parent's height. Its visibility follows ArmStatusScreen.isLoading for
 * the model's arm state and loading flag.
 */
package app.alarm.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.selvozo.jupiter.models.PropertyPresentationModel

class ArmStatusConstraints(
    private val labelRef: ConstrainedLayoutReference,
    private val anchorRef: ConstrainedLayoutReference,
    private val propertyPresentationModel: PropertyPresentationModel
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            this.start.linkTo(
                anchor = labelRef.end,
                margin = 24.dp
            )
            top.linkTo(anchor = parent.top)
            end.linkTo(
                anchor = anchorRef.start,
                margin = 24.dp
            )
            bottom.linkTo(anchor = parent.bottom)
            // fillToConstraints makes the width equal to the space left between the two 24dp
            // margins, so the line stretches or shrinks as the icons move.
            this.width = Dimension.fillToConstraints
            this.height = Dimension.matchParent
            // The result of isLoading is assigned directly as the visibility, so the line is shown
            // or hidden from the same arm state and loading inputs every time this block runs.
            this.visibility = ArmStatusScreen.isLoading(
                propertyPresentationModel.armState,
                propertyPresentationModel.loading
            )
        }
    }
}
