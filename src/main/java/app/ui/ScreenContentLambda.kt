/*
 * Composable invoker with six kinds; each constructor stores its arguments into the first, second
 * and third slots, and invoke casts them back for the function that kind selects.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.chime.ChimePageContent
import app.wifi.injection.AddNetworkManuallyClick
import app.wifi.overview.UnitLambda
import app.scan.scanOptionsSection
import app.settings.AccentOptionItem

import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotComponents
import com.selvozo.crow.home.products.video.VideoScreenKt
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.models.error.ApiError

import i3.w0_2

import java.util.LinkedHashMap

import p2.F_2

import X.q0_2

import app.addcontact.compose.N_2

class ScreenContentLambda(val kind: Int, val first: Any, val changedFlags: Int, val second: Any, val third: Any) : Function2<Composer?, Int, Unit> {
    /**
     * Fixes kind to 1, which calls scanOptionsSection.
     */
    constructor(modifier: Modifier, arg1: UnitLambda, arg2: AddNetworkManuallyClick, changedFlags: Int) : this(1, modifier, changedFlags, arg1, arg2)
    constructor(value: Any, modifier: Modifier, onChange: (Any?) -> Unit, changedFlags: Int, kind: Int) : this(kind, modifier, changedFlags, value, onChange)
    /**
     * Moves the last object argument into first: ("a", "b", mod, f, 5) stores first=mod,
     * second="a", third="b", so invoke calls N_2.a("a", "b", mod, ...).
     */
    constructor(arg1: Any, arg2: Any, arg3: Any, changedFlags: Int, kind: Int) : this(kind, arg3, changedFlags, arg1, arg2)
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is unused; n is computed from changedFlags with its lowest
        // bit set.
        val n: Int = A0.e_2.o(changedFlags or 1)
        // Every kind reads first as the modifier argument except kind 4, which casts it to F_2; a
        // slot holding the wrong type throws ClassCastException here.
        when (kind) {
            0 -> LoadingSnapshotComponents.ErrorContent(second as ApiError, third as () -> Unit, first as Modifier, composer, n)
            1 -> scanOptionsSection(first as Modifier, second as UnitLambda, third as AddNetworkManuallyClick, composer, n)
            2 -> VideoScreenKt.CameraList(n, second as ChimePageContent, composer, first as Modifier, third as (Any?) -> Unit)
            3 -> AccentOptionItem(second as AccentOption, first as Modifier, third as (Any?) -> Unit, composer, n)
            4 -> w0_2.b(second as LinkedHashMap<*, *>, third as q0_2, first as F_2, composer, n)
            else -> N_2.a(second as String, third as String, first as Modifier, composer, n)
        }
        return
    }
}
