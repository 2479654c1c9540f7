/*
 * Injects the status widget's provider when its first broadcast arrives. inject gets the component
 * for the context from BroadcastReceiverComponentManager, casts it to NotificationInjector and
 * injects this as a StatusWidgetProvider. onReceive then hands the intent to AppWidgetProvider.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import app.notification.NotificationInjector;

import com.selvozo.widgets.StatusWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt-style base of the status widget's provider: the first broadcast injects it from the
 * application component, before the provider handles it.
 */
public abstract class StatusWidgetProviderBase extends AppWidgetProvider {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // Runs after inject, so the callbacks that AppWidgetProvider dispatches see filled fields.
        super.onReceive(context, intent);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((NotificationInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectStatusWidget((StatusWidgetProvider) this);
                    // The flag is set only after injection returns, so a throwing injection is
                    // tried again on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
