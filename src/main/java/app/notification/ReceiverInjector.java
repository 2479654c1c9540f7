package app.notification;

import com.selvozo.widgets.PlugWidgetProvider;

/**
 * Injects the plug widget's provider; the application component implements it.
 */
public interface ReceiverInjector {
    void injectPlugWidget(PlugWidgetProvider provider);
}
