package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cachelifecycle.CacheLifecycleHandler;

/**
 * Hands the application's activity lifecycle to the cache lifecycle handler: the creation and the
 * end of each activity; the other events do not concern it. {@code kind} told apart the adapters that
 * the shrinker merged into one.
 */
public final class CallbackAdapter implements Application.ActivityLifecycleCallbacks {
    private final CacheLifecycleHandler handler;
    private final int kind;

    public CallbackAdapter(CacheLifecycleHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        handler.onActivityCreated(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        handler.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) { }

    @Override
    public final void onActivityResumed(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivityStopped(Activity activity) { }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
