package app.disarm.ui;

/**
 * ComponentFragment casts the object from b() to this type and calls it once per fragment
 * instance.
 */
public interface FragmentInjector {
    void injectFragment(CheckPanelIsDisarmedDialogFragment fragment);

}
