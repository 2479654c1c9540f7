/*
 * Gives the lock settings screen typed access to its six input and status views plus the root.
 * Both inflate overloads end in bind, which also serves a view inflated elsewhere. The
 * one-argument inflate yields an unattached root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.DropDownList
import com.selvozo.tc.ui.controls.Slider

/**
 * View binding of R.layout.lock_settings: a lock's serial and label (its name), its auto-lock toggle and sound level,
 * the save button (app/photo/ui/ScreenClickListener kind 2) and the loader shown while the settings are saved.
 */
class LockSettingsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val serialText: EditText,
    @JvmField val labelText: TextInputEditText,
    @JvmField val autoLockToggle: Slider,
    @JvmField val soundLevelDropDown: DropDownList,
    @JvmField val actionButton: Button,
    @JvmField internal val settingsLockLoader: Loader,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Shorthand for inflating with no parent and without attaching.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LockSettingsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LockSettingsBinding {
            // Attaching is deferred so that parent only supplies layout params; addView below does
            // the attaching.
            val root = inflater.inflate(R.layout.lock_settings, parent, false)
            // A null parent leaves the root unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LockSettingsBinding {
            // Throws NullPointerException naming the missing id's resource, so a layout lacking
            // serialText or any other required view fails at bind time.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return LockSettingsBinding(
                rootView as LinearLayout,
                required(R.id.serialText),
                required(R.id.labelText),
                required(R.id.autoLockToggle),
                required(R.id.soundLevelDropDown),
                required(R.id.actionButton),
                required(R.id.settingsLockLoader),
            )
        }
    }
}
