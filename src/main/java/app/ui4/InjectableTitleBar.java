/*
 * Hilt base for TitleBar that injects itself through TitleBarInjector in the constructor, unless
 * running in the layout editor. A ViewComponentManager is created lazily by whichever of
 * generatedComponent or componentManager runs first, and both then share it.
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvozo.tc.ui.controls.TitleBar;

public abstract class InjectableTitleBar extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;
    public boolean injected;

    public InjectableTitleBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The injected flag makes injection a one-time step; edit mode skips it entirely.
        if (!isInEditMode() && !injected) {
            injected = true;
            TitleBarInjector injector = (TitleBarInjector) generatedComponent();
            // Any subclass that is not a TitleBar fails here with a ClassCastException during
            // construction.
            injector.injectTitleBar((TitleBar) this);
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
        // The generated component is cast to TitleBarInjector by the constructor.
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
