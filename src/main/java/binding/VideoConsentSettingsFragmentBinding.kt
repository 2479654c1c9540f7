package binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import extensions.setVisible

/**
 * Binding of R.layout.video_consent_settings_fragment, the older video consent setting: the switch shows the
 * panel's ArcDalsaTro consent; while `dalsaTro` (a change being sent or the panel not loaded yet) is true the
 * loader shows and the switch can't be pressed.
 */
class VideoConsentSettingsFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val setSwitch: SwitchCompat,
    @JvmField val videoConsentLoader: View,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    var panel: com.selvozo.models.Panel? = null
        set(value) {
            field = value
            setSwitch.isChecked = value?.arcDalsaTro == true
        }

    var dalsaTro: Boolean = false
        set(value) {
            field = value
            videoConsentLoader.setVisible(value)
            setSwitch.isEnabled = !value
        }

    companion object {
        @JvmStatic
        fun bind(rootView: View): VideoConsentSettingsFragmentBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return VideoConsentSettingsFragmentBinding(
                rootView as LinearLayout,
                required(R.id.toolbar),
                required(R.id.setSwitch),
                required(R.id.videoConsentLoader),
            )
        }
    }
}
