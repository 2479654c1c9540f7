package app.alarm.compose

import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlin.jvm.internal.Lambda

/*
 * Constraints des Status-Textes: 24 Abstand zu anchorRef und labelRef, horizontal am
 * Parent ausgerichtet; Sichtbarkeit hängt von Zustand und Laden ab.
 */
class StatusTextConstraints(val anchorRef: f1.g_2, val labelRef: f1.g_2, val model: PropertyPresentationModel) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val constrain = p1 as f1.f_2
        val margin = 24f
        // Both vertical links use the 24 margin. The horizontal links to the parent use none.
        f1.y_2.a_2.a(constrain.d, anchorRef.d, margin, 4)
        val parent = constrain.c
        f1.u_2.a_2.a(constrain.e, parent.c, 0.0f, 6)
        f1.y_2.a_2.a(constrain.f, labelRef.b, margin, 4)
        f1.u_2.a_2.a(constrain.g, parent.e, 0.0f, 6)
        constrain.e(Aa.s_2(f1.r_2.s))
        constrain.c(Aa.s_2(f1.s_2(1)))
        // Visibility is computed again on each pass from the model's armState and loading.
        constrain.d(ArmStatusScreen.statusVisibility(model.armState, model.loading))
        return Unit
    }
}
