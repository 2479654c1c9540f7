/*
 * Hilt base for Slider: the constructor injects through SliderInjector once, outside edit mode.
 * The component comes from a ViewComponentManager that generatedComponent and componentManager
 * each create on first use, so either method may be called first.
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvozo.tc.ui.controls.Slider;

public abstract class InjectableSlider extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;
    public boolean injected;

    public InjectableSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Edit mode is the layout editor preview, where injection is skipped; the injected flag
        // blocks a second injection.
        if (!isInEditMode() && !injected) {
            injected = true;
            SliderInjector injector = (SliderInjector) generatedComponent();
            // The cast requires every subclass to be a Slider, or construction fails with a
            // ClassCastException.
            injector.injectSlider((Slider) this);
        }
    }

    /**
     * The component to inject into this view, taken from the component manager.
     */
    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        // The manager is built with false as its second argument, the same as in componentManager.
        return componentManager.generatedComponent();
    }

    /**
     * Return the component manager, creating it on first use.
     */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        if(componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return componentManager;
    }
}
