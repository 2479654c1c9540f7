package items

import android.content.Intent
import android.view.View
import app.panel2.FragmentProductPair
import com.selvozo.tc.ui.photo.TakePhotoActivity

/**
 * A tap on a photo camera's row opens the take-photo screen for that camera.
 */
class PhotoClickListener(
    private val pair: FragmentProductPair,
    private val item: PhotoItemView,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = pair.fragment.activity ?: return
        context.startActivity(Intent(context, TakePhotoActivity::class.java).putExtra("extra.device.id", item.cameraId))
    }
}
