package items

import android.content.Context
import app.binding.ProductItemBinding
import app.ui4.BaseItemView
import extensions.setVisible

/**
 * A photo camera's row of the older home's product lists: its label and a hint; a tap takes a
 * photo with the camera [cameraId].
 */
class PhotoItemView(context: Context) : BaseItemView(context) {

    lateinit var binding: ProductItemBinding

    var cameraId: String = ""

    /** Whether the row shows its hint under the label. */
    var showSubtitle: Boolean = true

    override fun setLoading(loading: Boolean) {
        binding.productLoader.setVisible(loading)
    }
}
