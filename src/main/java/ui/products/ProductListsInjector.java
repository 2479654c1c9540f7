package ui.products;

import com.selvozo.tc.ui.panel.ProductLists;

/**
 * PanelBaseView casts the view component to this to inject the ProductLists.
 */
public interface ProductListsInjector {
    void bindProductLists(ProductLists productLists);
}
