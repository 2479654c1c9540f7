/*
 * Gives a MaterialButton, built with a fixed default style attribute, a shape with square corners,
 * straight top and bottom edges, and CurvedEdgeShape treatments on the left and right edges. The
 * whole model is assembled in init and assigned once, so each button instance gets its own shape.
 */
package com.selvozo.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.shape.CurvedEdgeShape

class CurvedButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.style_bottom_btn_menu) {
    init {
        // Zero-size corners, with curved treatments on two of the four edges
        val cornerTreatment1 = RoundedCornerTreatment()
        val cornerTreatment2 = RoundedCornerTreatment()
        val cornerTreatment3 = RoundedCornerTreatment()
        val cornerTreatment4 = RoundedCornerTreatment()
        // A corner size of zero leaves the rounded treatment nothing to round, so the corners come
        // out square.
        val cornerSize1 = AbsoluteCornerSize(0.0f)
        val cornerSize2 = AbsoluteCornerSize(0.0f)
        val cornerSize3 = AbsoluteCornerSize(0.0f)
        val cornerSize4 = AbsoluteCornerSize(0.0f)
        val plainEdge1 = EdgeTreatment()
        EdgeTreatment()
        val plainEdge2 = EdgeTreatment()
        EdgeTreatment()
        val curvedEdge1 = CurvedEdgeShape()
        val curvedEdge2 = CurvedEdgeShape()
        val model = ShapeAppearanceModel.builder()
            .setTopLeftCorner(cornerTreatment1)
            .setTopRightCorner(cornerTreatment2)
            .setBottomRightCorner(cornerTreatment3)
            .setBottomLeftCorner(cornerTreatment4)
            .setTopLeftCornerSize(cornerSize1)
            .setTopRightCornerSize(cornerSize2)
            .setBottomRightCornerSize(cornerSize3)
            .setBottomLeftCornerSize(cornerSize4)
            // The top and bottom edges are plain and the left and right ones curved; swapping them
            // changes which sides curve.
            .setTopEdge(plainEdge1)
            .setRightEdge(curvedEdge2)
            .setBottomEdge(plainEdge2)
            .setLeftEdge(curvedEdge1)
            .build()
        // MaterialButton applies this model to its background and replaces any shape that came
        // from the style. The assignment has to come after build(), because the builder itself is
        // not a ShapeAppearanceModel.
        shapeAppearanceModel = model
    }
}
