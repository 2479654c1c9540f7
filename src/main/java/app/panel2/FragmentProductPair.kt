/*
 * Holds an active panel fragment together with its product lists as one value.
 */
package app.panel2

import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import com.selvozo.tc.ui.panel.ProductLists

class FragmentProductPair(val fragment: ActivePanelFragment, val productLists: ProductLists)
