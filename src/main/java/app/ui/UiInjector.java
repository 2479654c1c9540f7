package app.ui;

import com.selvozo.ui.start.StartActivity;

/**
 * The generated component is cast to this to inject a StartActivity.
 */
public interface UiInjector {
    void injectStartActivity(StartActivity startActivity);
}
