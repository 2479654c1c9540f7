/*
 * Base for product rows that can show an offline state. setError hides the loader and switch and
 * writes the offline alert title into the status text.
 */
package ui.products

import android.content.Context
import app.binding.ProductItemBinding
import app.ui4.BaseItemView
import extensions.hide
import extensions.show
import com.selvozo.tc.R

open class BaseStatusItem(context: Context) : BaseItemView(context) {
	open fun setError(binding: ProductItemBinding) {
		binding.productLoader.hide()
		binding.switchButton.hide()
		binding.status.show()
		binding.status.text = getString(R.string.offline_alert_title)
	}
}
