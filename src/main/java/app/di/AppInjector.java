package app.di;

import com.selvozo.App;

/**
 * Injects the application.
 */
public interface AppInjector {
    /**
     * Called from BaseApplication.onCreate, at most once per application instance.
     */
    void inject(App v);
}
