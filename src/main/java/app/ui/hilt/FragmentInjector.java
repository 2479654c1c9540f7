package app.ui.hilt;

public interface FragmentInjector {
    /**
     * Called on the object from b(), at most once per fragment instance.
     */
    void injectFragment(NotificationDialogFragment inst);
}
