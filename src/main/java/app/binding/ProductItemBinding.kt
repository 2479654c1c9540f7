/*
 * Binds one product row whose layout is a merge, so its views go directly into a container the
 * caller supplies instead of sitting under a root of their own. inflate adds the row's children to
 * that container, and bind then looks them up from it, throwing at the first absent id. The
 * container itself becomes the binding's root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.Slider

/**
 * View binding of R.layout.product_item (a merge layout): one row of the older home's product
 * lists, inflated into the item view that holds it.
 */
class ProductItemBinding private constructor(
    private val rootView: ViewGroup,
    val actionButton: ImageView,
    val indicator: ImageView,
    val label: TextView,
    val productLoader: ProgressBar,
    val status: TextView,
    val statusIcon: ImageView,
    val statusText: TextView,
    val subtitle: TextView,
    val switchButton: Slider,
    val takePhoto: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ProductItemBinding {
            // The two-argument inflate attaches to parent, which a merge layout requires. The call
            // returns parent, so its result is not kept.
            inflater.inflate(R.layout.product_item, parent)
            // Binds from parent because, for a merge layout, the container is the only root there
            // is. If parent already held a view with one of these ids, the lookup could find that
            // view instead.
            return bind(parent)
        }

        @JvmStatic
        fun bind(rootView: View): ProductItemBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // rootView must be a ViewGroup, the container holding the merged children; a plain
            // View fails this cast.
            return ProductItemBinding(
                rootView as ViewGroup,
                required(R.id.actionButton),
                required(R.id.indicator),
                required(R.id.label),
                required(R.id.productLoader),
                required(R.id.status),
                required(R.id.statusIcon),
                required(R.id.statusText),
                required(R.id.subtitle),
                required(R.id.switchButton),
                required(R.id.takePhoto),
            )
        }
    }
}
