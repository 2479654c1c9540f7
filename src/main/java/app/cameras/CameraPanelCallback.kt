/*
 * A callback that takes a camera and a string and ignores both.
 */
package app.cameras

import com.selvozo.models.lanredex.LanreDexCamera

object CameraPanelCallback : ((com.selvozo.models.lanredex.LanreDexCamera, String) -> Unit) {
    override fun invoke(camera: LanreDexCamera, photo: String) {
    }
}
