/*
 * Declares one method that injects a LoaderLongRunningActivity instance.
 */
package app.inject;

import com.selvozo.tc.ui.LoaderLongRunningActivity;

public interface LoaderLongRunningActivityInjector {
    void inject(LoaderLongRunningActivity loaderLongRunningActivity);
}
