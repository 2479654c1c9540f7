package com.selvozo.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.ui.shape.CurvedEdgeShape

/**
 * The style attribute supplies defaults; the shape model set in init then replaces its shape.
 */
class CurvedButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.style_bottom_btn_menu) {
    init {
        // Zero-size corners, with curved treatments on two of the four edges
        val cornerTreatment1 = L5.j_2()
        val cornerTreatment2 = L5.j_2()
        val cornerTreatment3 = L5.j_2()
        val cornerTreatment4 = L5.j_2()
        val cornerSize1 = L5.a_2(0.0f)
        val cornerSize2 = L5.a_2(0.0f)
        val cornerSize3 = L5.a_2(0.0f)
        val cornerSize4 = L5.a_2(0.0f)
        val plainEdge1 = L5.f_2()
        L5.f_2()
        val plainEdge2 = L5.f_2()
        L5.f_2()
        val curvedEdge1 = CurvedEdgeShape()
        val curvedEdge2 = CurvedEdgeShape()
        val model = L5.k(0)
        model.a = cornerTreatment1
        model.b = cornerTreatment2
        model.c = cornerTreatment3
        model.d = cornerTreatment4
        model.e = cornerSize1
        model.f = cornerSize2
        model.g = cornerSize3
        model.h = cornerSize4
        // Slots i and k_2 get plain edges and j and l get curved ones; swapping them changes which
        // sides curve.
        model.i = plainEdge1
        model.j = curvedEdge2
        model.k_2 = plainEdge2
        model.l = curvedEdge1
        shapeAppearanceModel = model
    }
}
