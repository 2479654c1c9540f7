package app.ui.hilt;

public interface FragmentInjector {
    /**
     * Called on the object from generatedComponent(), at most once per fragment instance.
     */
    void injectFragment(NotificationDialogFragment inst);
}
