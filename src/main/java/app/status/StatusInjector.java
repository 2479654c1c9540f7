package app.status;

import app.disarm.ui.CheckPanelIsDisarmedDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the dialog that checks the panel is disarmed. FragmentInjector implements it, writing the screen's fields.
 */
public interface StatusInjector {
    void injectCheckPanelIsDisarmedDialog(CheckPanelIsDisarmedDialogFragment checkPanelIsDisarmedDialogFragment);
}
