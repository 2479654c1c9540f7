package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvozo.tc.ui.controls.ItemList

/**
 * The views of R.layout.product_panel that ProductPanel looks up: the expand indicator, the
 * panel's icon, its item list, and the clickable header with the title.
 */
class ProductPanelBinding(
    val indicator: ImageView,
    val icon: ImageView,
    val itemList: ItemList,
    val header: LinearLayout,
    val title: TextView,
)
