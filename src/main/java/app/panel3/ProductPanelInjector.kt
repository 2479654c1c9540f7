package app.panel3

import com.selvozo.tc.ui.panel.products.ProductPanel

/**
 * ExpandableBase casts its component to this type from its constructor.
 */
interface ProductPanelInjector {
    fun bindProductPanel(view: ProductPanel)
}
