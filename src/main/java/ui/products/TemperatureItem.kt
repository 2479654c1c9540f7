/*
 * Product row for one temperature sensor. setStatus picks the reading whose serialNo matches this
 * item's and shows it in degrees Celsius. When no usable reading exists it shows the offline alert
 * title.
 */
package ui.products

import android.content.Context
import android.widget.TextView
import app.binding.ProductItemBinding
import extensions.hide
import extensions.setVisible
import extensions.show
import com.selvozo.models.Temperature
import com.selvozo.tc.R

class TemperatureItem(context: Context) : BaseStatusItem(context) {
	/**
	 * Set this before setStatus runs. While it is null it matches only readings whose serialNo is
	 * also null.
	 */
	var serialNo: String? = null

	/**
	 * This must be assigned before setLoading or setStatus runs, because an unset lateinit throws.
	 */
	internal lateinit var binding: ProductItemBinding

	override fun setLoading(loading: Boolean) {
		binding.status.setVisible(!loading)
		binding.productLoader.setVisible(loading)
	}

	fun setStatus(result: List<Temperature>) {
		binding.productLoader.hide()

		val status: TextView = binding.status
		status.show()

		val temperature = result.firstOrNull { it.serialNo == serialNo }
		val temp = temperature?.temperature
		// "-52" is treated the same as a missing reading
		if (temp == null || temp == "-52") {
			status.text = getString(R.string.offline_alert_title)
		} else {
			status.text = String.format("%s °C", temp)
		}
	}
}
