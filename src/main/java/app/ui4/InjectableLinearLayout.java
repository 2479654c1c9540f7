package app.ui4;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Unlike the slider and title bar, this view is not injected from its constructor. Callers must
 * call inject().
 */
public abstract class InjectableLinearLayout extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;
    public boolean injected;

    public InjectableLinearLayout(Context context) {
        super(context);
    }

    /**
     * Actually inject this view if it hasn't been done already.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The casts throw unless the component implements ViewInjector and this is a
            // BaseItemView.
            ViewInjector injector = (ViewInjector) generatedComponent();
            injector.injectView((BaseItemView) this);
        }
    }

    /**
     * The component to inject into this view, taken from the component manager.
     */
    @Override
    public final Object generatedComponent() {
        // generatedComponent() and componentManager() both create the manager lazily, so either one
        // may be called first.
        if(componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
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
