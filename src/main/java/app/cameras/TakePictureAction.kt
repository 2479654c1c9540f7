/*
 * Turns a capture click into a call of onButtonClick with the camera and its place label, resolved
 * to text through ResourceProvider at click time.
 */
package app.cameras

import app.lanredex.PlaceKeyResources
import app.resources.ResourceProvider
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.PlaceKey

class TakePictureAction(
    private val onButtonClick: (LanreDexCamera, String) -> Unit,
    private val camera: LanreDexCamera,
    private val stringResolver: ResourceProvider,
    private val key: PlaceKey
) : Function0<kotlin.Unit> {
  override operator fun invoke() {
    onButtonClick(camera, stringResolver.getString(PlaceKeyResources.getLabelRes(key)))
  }
}
