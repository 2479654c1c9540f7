package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.ItemList
import com.selvozo.ui.widget.CustomArcButton

/**
 * View binding of R.layout.smartplug_settings: a plug's timers (the list in its scroll view and the
 * loader shown until they are fetched), the add button and the save button with its loader.
 */
class SmartplugSettingsBinding private constructor(
    private val rootView: View,
    @JvmField val plugLoader: View,
    @JvmField val scroll: ScrollView,
    @JvmField val timerList: ItemList,
    @JvmField val add: View,
    @JvmField val save: CustomArcButton,
    @JvmField val saveLoader: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SmartplugSettingsBinding =
            bind(inflater.inflate(R.layout.smartplug_settings, null, false))

        @JvmStatic
        fun bind(rootView: View): SmartplugSettingsBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SmartplugSettingsBinding(
                rootView,
                required(R.id.plug_loader),
                required(R.id.scroll),
                required(R.id.timer_list),
                required(R.id.add),
                required(R.id.save),
                required(R.id.save_loader),
            )
        }
    }
}
