/*
 * Resolves the lock list screen's views from a root that is already inflated. There is no inflate
 * here, so the caller inflates the layout and passes its root to bind. Ids come from the
 * com.selvozo.tc resources, not the crow module's.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.DropDownList
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings_locks: the title bar, the panel's locks (their list and its
 * loader), the door lock language (drop-down and loader) and the button that saves it.
 */
class SettingsLocksBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: TitleBar,
    @JvmField val layout: View,
    @JvmField val locksList: ListView,
    @JvmField val locksLoader: FrameLayout,
    @JvmField val languageDropdown: DropDownList,
    @JvmField val languageLoader: View,
    @JvmField val settingsButton: Button,
) : ViewBinding {

    /**
     * The root is kept as a plain View, with no cast, so the layout's top element may be of any
     * type.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SettingsLocksBinding {
            // A missing child throws NullPointerException naming its id, so all seven lookups must
            // succeed before a binding exists.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SettingsLocksBinding(
                rootView,
                required(R.id.toolbar),
                required(R.id.layout),
                required(R.id.locks_list),
                required(R.id.locks_loader),
                required(R.id.language_dropdown),
                required(R.id.language_loader),
                required(R.id.settings_button),
            )
        }
    }
}
