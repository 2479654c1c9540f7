/*
 * Acts as a context that Hilt view injection can use: when a view asks its context for
 * generatedComponent, it gets an entry point whose builder always returns one shared injector.
 * That injector sets translationService on base item views, sliders and product panels, each to a
 * new AndroidResourceProvider over the base context. Views built with this context therefore get
 * the app's string resources without a real object graph.
 */
package app.ui4

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.panel3.ProductPanelInjector
import app.resources.AndroidResourceProvider
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.panel.products.ProductPanel
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A screen of the older app in tests: its component injects the older views with the app's
 * translations, as an activity of the object graph does.
 */
class TestScreen(base: Context) : ContextWrapper(base), GeneratedComponentManager<Any> {
    /**
     * A single object implements ViewComponent and all three injector interfaces, so a component
     * cast to any of them works.
     */
    private val views = object : ViewComponent, ViewInjector, SliderInjector, ProductPanelInjector {
        override fun injectView(view: BaseItemView) {
            view.translationService = AndroidResourceProvider(base)
        }
        override fun injectSlider(view: Slider) {
            view.translationService = AndroidResourceProvider(base)
        }
        override fun bindProductPanel(view: ProductPanel) {
            view.translationService = AndroidResourceProvider(base)
        }
    }
    private val component = object : GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint {
        override fun viewComponentBuilder() = object : ViewComponentBuilder {
            // The view is ignored and the same builder is returned, so every view gets the same
            // injector.
            override fun view(view: View) = this
            override fun build(): ViewComponent = views
        }
    }
    /**
     * Hilt reads the component from here and casts it to the entry point type.
     */
    override fun generatedComponent(): Any = component
}
