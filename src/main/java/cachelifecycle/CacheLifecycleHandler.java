package cachelifecycle;

import android.app.Activity;

import app.dashboard.TrackingCallback;
import app.di.AppComponent;
import app.di.ProviderHolder;
import app.di2.DaggerHistoryComponent;

import dagger.internal.DoubleCheck;

import preferences.DemoPreferences;

/**
 * Follows the app's activities for the managed cache: when the first one is created, tracking is
 * told whether the app runs in demo mode; when the last one is finished for good, the managed
 * cache gets fresh providers (as on logout), so the next start loads the panel and session anew.
 */
public final class CacheLifecycleHandler {
    private final DaggerHistoryComponent handler;
    private final TrackingCallback trackingUtil;
    private final DemoPreferences demoPreferences;
    private int createdActivities;

    public CacheLifecycleHandler(DaggerHistoryComponent handler, TrackingCallback trackingUtil,
            DemoPreferences demoPreferences) {
        this.handler = handler;
        this.trackingUtil = trackingUtil;
        this.demoPreferences = demoPreferences;
    }

    public final void onActivityCreated(Activity activity) {
        if (createdActivities++ == 0) {
            trackingUtil.onEnabledChanged(demoPreferences.isDemoMode());
        }
    }

    public final void onActivityDestroyed(Activity activity) {
        createdActivities--;
        if (createdActivities == 0 && !activity.isChangingConfigurations()) {
            ProviderHolder holder = new ProviderHolder();
            AppComponent component = (AppComponent) handler.getParent().appBarLayout;
            holder.repositoryProvider = DoubleCheck.provider(new ProviderHolder.SwitchingProvider<>(component, holder, 0));
            holder.sessionProvider = DoubleCheck.provider(new ProviderHolder.SwitchingProvider<>(component, holder, 1));
            holder.tokenProvider = DoubleCheck.provider(new ProviderHolder.SwitchingProvider<>(component, holder, 2));
            handler.setProviders(holder);
        }
    }
}
