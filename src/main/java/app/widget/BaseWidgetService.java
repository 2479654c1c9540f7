/*
 * Supplies the plug widget's list service with its dependencies before the platform's own creation
 * work runs. componentManager builds one ServiceComponentManager on first use, and
 * generatedComponent reads the component through it. inject casts that component to WidgetInjector
 * and passes this service cast to PlugsWidgetService, so a subclass of any other type fails that
 * cast.
 */
package app.widget;

import android.widget.RemoteViewsService;

import androidx.annotation.CallSuper;

import app.widgets.WidgetInjector;

import com.selvozo.widgets.PlugsWidgetService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt-style base of the plug widget's list service: onCreate injects it from a service
 * component, built once per service.
 */
public abstract class BaseWidgetService extends RemoteViewsService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first check in componentManager sees a manager that another thread
     * has fully built.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are filled before the service's
        // creation work starts.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock keeps two racing threads from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WidgetInjector) generatedComponent()).inject((PlugsWidgetService) this);
        }
    }
}
