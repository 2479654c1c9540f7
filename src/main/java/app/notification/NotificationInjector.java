package app.notification;

import com.selvozo.widgets.StatusWidgetProvider;

/**
 * Injects the status widget's provider; the application component implements it.
 */
public interface NotificationInjector {
    void injectStatusWidget(StatusWidgetProvider provider);
}
