/*
 * Binds the shared title bar: the back button, the title text and the right-hand button. Both
 * inflate overloads route through bind, which can also wrap a title bar root that was inflated
 * elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.title_bar: the older screens' title bar: back button, title and right button. */
class TitleBarBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val title: TextView,
    @JvmField val rightButton: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TitleBarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleBarBinding {
            // parent only lends layout params here; the optional attach happens on the next line.
            val root = inflater.inflate(R.layout.title_bar, parent, false)
            // A null parent means no attach, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TitleBarBinding {
            // Any missing child throws NullPointerException carrying that id's resource name.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return TitleBarBinding(
                rootView as LinearLayout,
                required(R.id.backButton),
                required(R.id.title),
                required(R.id.rightButton),
            )
        }
    }
}
