package app.widgets;

import com.selvozo.widgets.PlugsWidgetService;

/**
 * Injects the plug widget's list service; the service component implements it.
 */
public interface WidgetInjector {
    void inject(PlugsWidgetService service);
}
