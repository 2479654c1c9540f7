/*
 * Exposes a PanelApi as the callbacks and a TextBinder as the data scope.
 */
package app.databinding2;

import app.ui.toolbar.PanelApi;
import app.ui3.TextBinder;

public interface BindingComponent {
    PanelApi getCallbacks();

    TextBinder getDataScope();
}
