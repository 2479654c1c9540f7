/*
 * Wraps an inflated directions layout. bind casts the root to LinearLayout and fetches its five
 * children by id, throwing with the id's resource name at the first one that is missing. There is
 * no inflate, so the caller inflates the layout and passes its root. The loader field is internal
 * to the module.
 */
package com.selvozo.tc.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.Loader
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings_directions, the older directions page: the title bar, the
 * description, the loader, the directions' input and its save button.
 */
class SettingsDirectionsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField val description: TextView,
    @JvmField internal val directionsLoader: Loader,
    @JvmField val directionsInput: EditText,
    @JvmField val saveDirections: Button,
) : ViewBinding {

    /**
     * Narrows the root to LinearLayout so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SettingsDirectionsBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments follow the constructor's order, and each lookup's class comes from the
            // parameter it fills.
            return SettingsDirectionsBinding(
                rootView as LinearLayout,
                required(R.id.titleBar),
                required(R.id.description),
                required(R.id.directionsLoader),
                required(R.id.directionsInput),
                required(R.id.saveDirections),
            )
        }
    }
}
