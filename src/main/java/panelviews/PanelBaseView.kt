package panelviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selvozo.tc.ui.panel.ProductLists
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ui.products.ProductListsInjector

/**
 * Base of the older home's product lists. Injected from its constructor, like the product panels
 * (ExpandableBase); injection is skipped in the layout editor preview.
 */
abstract class PanelBaseView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    GeneratedComponentManagerHolder {

    private var componentManager: ViewComponentManager? = null
    private var injected = false

    init {
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ProductListsInjector).bindProductLists(this as ProductLists)
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
