/*
 * Gives typed access to the product lists layout, whose five ProductPanel children each show one
 * kind of product. inflate builds the layout detached, adds the root to parent only when asked,
 * and hands it to bind. bind finds each child by id and throws naming the first absent one.
 * Callers always state the parent and whether to attach, because there is no single-argument
 * inflate.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.panel.products.ProductPanel

/**
 * View binding of R.layout.product_lists: the older home's product panels (cameras' status, photos,
 * locks, smart plugs, temperatures) under their title and the video button that ProductLists calls
 * its refresh button.
 */
class ProductListsBinding private constructor(
    private val rootView: LinearLayout,
    val title: TextView,
    val refreshButton: View,
    val statusPanel: ProductPanel,
    val photosPanel: ProductPanel,
    val locksPanel: ProductPanel,
    val plugsPanel: ProductPanel,
    val temperaturePanel: ProductPanel,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductListsBinding {
            // Passing parent with attach false lets the inflater build layout params for that
            // parent while still returning the inflated LinearLayout itself.
            val root = inflater.inflate(R.layout.product_lists, parent, false)
            // A null parent skips the add, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ProductListsBinding {
            // An absent id throws with its resource name, for example naming temperaturePanel, so
            // a layout that loses a panel fails here rather than later.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return ProductListsBinding(
                rootView as LinearLayout,
                required(R.id.title),
                required(R.id.refreshButton),
                required(R.id.statusPanel),
                required(R.id.photosPanel),
                required(R.id.locksPanel),
                required(R.id.plugsPanel),
                required(R.id.temperaturePanel),
            )
        }
    }
}
