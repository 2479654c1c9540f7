package app.disarm.ui;

/**
 * ComponentFragment casts its generated component to this type and calls it once per fragment
 * instance.
 */
public interface FragmentInjector {
    void injectCheckPanelIsDisarmedDialog(CheckPanelIsDisarmedDialogFragment fragment);

}
