package app.alarm.compose

import kotlin.jvm.internal.Lambda

/*
 * Speichert die horizontale Fensterposition der Option "deaktiviert", abzüglich offset.
 */
class SliderOffsetCapture(val offset: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val coordinates = p1 as androidx.compose.ui.layout.r_2
        // Window x of the local origin (0L), converted to Int, minus offset. ArmingSwitchAction
        // later matches the slider position against it.
        ArmStatusScreen.armedStatusCount = p0.c_2.e(coordinates.j0(0L)).toInt() - offset
        return Unit
    }
}
