/*
 * Binds each WifiClientModel to a fragment_wifi_network_item row, showing its name, a subtitle
 * chosen by encryption type and a signal icon chosen by radio level.
 */
package app.settings.wifi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui4.SimpleListAdapter
import com.selvozo.crow.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.resources.ResourceProvider

class WifiNetworkAdapter(
    context: ViewComponentManager.FragmentContextWrapper,
    list: List<WifiClientModel>,
    private val resourceProvider: ResourceProvider
) : SimpleListAdapter<WifiClientModel>(
    context = context,
    resource = R.layout.fragment_wifi_network_item,
    items = list
) {


    override fun bindView(view: View, item: WifiClientModel) {

        view.let {
            // The row's tag holds its item, so the item can be read back from the view.
            it.tag = item
            it.findViewById<TextView>(R.id.textName).text = item.name
            // An encryption type of 0 selects the open_network string, and every other value
            // selects wpa_na.
            it.findViewById<TextView>(R.id.textSubtitle).setText(
                resourceProvider.resolveString(
                    if (item.encryptionType == 0)
                        R.string.open_network
                    else
                        R.string.wpa_na
                )
            )
            // The radio level picks one of four icons. For example, 7 falls in 6..8 and gets
            // img_wifi_sig_02, while levels below 3 or above 10 get img_wifi_sig_00.
            it.findViewById<ImageView>(R.id.iconSignal).setImageResource(
                when (item.radioLevel) {
                    in 3..5 -> R.drawable.img_wifi_sig_01
                    in 6..8 -> R.drawable.img_wifi_sig_02
                    in 9..10 -> R.drawable.img_wifi_sig_03
                    else -> R.drawable.img_wifi_sig_00
                }
            )
        }
    }
}
