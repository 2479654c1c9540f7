package app.ui4;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Unlike the slider and title bar, this view is not injected from its constructor. Callers must
 * call inject().
 */
public abstract class InjectableLinearLayout extends LinearLayout implements fe.c_2 {
    public ce.g_2 componentManager;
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
            ViewInjector injector = (ViewInjector) b();
            injector.injectView((BaseItemView) this);
        }
    }

    /**
     * The component to inject into this view, taken from the component manager.
     */
    @Override
    public final Object b() {
        // b() and q() both create the manager lazily, so either one may be called first.
        if(componentManager == null) {
            componentManager = new ce.g_2(this);
        }
        return componentManager.b();
    }

    /**
     * Return the component manager, creating it on first use.
     */
    @Override
    public final fe.b_2 q() {
        if(componentManager == null) {
            componentManager = new ce.g_2(this);
        }
        return componentManager;
    }
}
