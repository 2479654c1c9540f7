/*
 * Acts on contentType when invoked: 0 casts target to CamerasViewModel and calls getCameras, and
 * any other value casts target for a different call.
 */
package app.cameras

import com.airbnb.android.showkase.models.ShowkaseCurrentScreen

class CamerasScreenCallback(private val target: Any, private val contentType: Int) : (() -> Unit) {
    override fun invoke() {
        when (contentType) {
            0 -> (target as CamerasViewModel).getCameras()
            else -> i3.n_2.m(target as p2.F_2, ShowkaseCurrentScreen.TYPOGRAPHY_IN_A_GROUP)
        }
    }
}
