/*
 * Gives typed access to the views of the panel settings layout. Both inflate overloads end in
 * bind, which finds each child by id under the root and throws at the first missing one, so a
 * returned binding never holds a null view. The one-argument inflate returns a detached root that
 * the caller must add to a container itself.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.controls.TitleBar

/** View binding of R.layout.settings_panel: the older panel settings: the panel's name with its rename button, the quick-arm switch, and the loader shown while saving. */
class PanelSettingsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField val container: LinearLayout,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val renameButton: Button,
    @JvmField val brameNiaPanel: LinearLayout,
    @JvmField val brameNiaSwitch: Slider,
    @JvmField internal val panelSettingsLoading: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PanelSettingsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PanelSettingsBinding {
            // Inflates with attach false even when the caller asks to attach, so parent only
            // shapes the layout params. Attaching happens on the next line instead, which keeps
            // the return value the inflated root rather than parent.
            val root = inflater.inflate(R.layout.settings_panel, parent, false)
            // With a null parent nothing is added, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PanelSettingsBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast runs before any lookup and throws if the root is not a LinearLayout. The
            // seven lookups follow in constructor order, and an absent id throws with its resource
            // name.
            return PanelSettingsBinding(
                rootView as LinearLayout,
                required(R.id.titleBar),
                required(R.id.container),
                required(R.id.nameInput),
                required(R.id.renameButton),
                required(R.id.brameNiaPanel),
                required(R.id.brameNiaSwitch),
                required(R.id.panelSettingsLoading),
            )
        }
    }
}
