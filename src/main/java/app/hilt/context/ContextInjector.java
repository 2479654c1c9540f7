package app.hilt.context;

import app.ui.hilt.NotificationDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the notification dialog. FragmentInjector implements it, writing the screen's fields.
 */
public interface ContextInjector {
    void injectFragment(NotificationDialogFragment notificationDialogFragment);
}
