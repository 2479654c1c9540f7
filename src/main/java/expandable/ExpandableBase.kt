package expandable

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.panel3.ProductPanelInjector
import com.selvozo.tc.ui.panel.products.ProductPanel
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the older home's expandable product panels. Injected from its constructor, like the
 * slider and the title bar; injection is skipped in the layout editor preview.
 */
abstract class ExpandableBase(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    GeneratedComponentManagerHolder {

    private var componentManager: ViewComponentManager? = null
    private var injected = false

    init {
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ProductPanelInjector).bindProductPanel(this as ProductPanel)
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): GeneratedComponentManager<*> =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
}
