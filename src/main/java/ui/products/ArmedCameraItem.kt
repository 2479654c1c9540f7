/*
 * Product row for a camera whose take-photo button is shown only while the panel is online and
 * fully armed. setLoading swaps the loader with the photo and status views.
 */
package ui.products

import android.content.Context
import app.binding.ProductItemBinding
import app.ui4.BaseItemView
import extensions.hide
import extensions.setVisible
import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import products.StatusItem

class ArmedCameraItem(context: Context) : BaseItemView(context), StatusItem {
	/**
	 * This must be assigned before setLoading or setStatus runs, because reading an unset lateinit
	 * throws.
	 */
	lateinit var binding: ProductItemBinding
	private var pendingText: String? = null
	private var armed: Boolean = false

	override fun setLoading(loading: Boolean) {
		binding.productLoader.setVisible(loading)
		binding.takePhoto.setVisible(!loading)
		binding.status.setVisible(!loading)
	}

	override fun setStatus(status: PanelStatus) {
		if (status.isOnline) {
			armed = status.status === ArmStatus.ArmedTotal
			binding.takePhoto.setVisible(armed)
		} else {
			// When the panel is offline the button is hidden, but armed keeps its last value.
			binding.takePhoto.hide()
		}
	}
}
