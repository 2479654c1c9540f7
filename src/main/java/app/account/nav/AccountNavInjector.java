package app.account.nav;

import com.selvozo.tc.ui.panels.PanelListActivity;

/**
 * The generated component is cast to this to inject a PanelListActivity.
 */
public interface AccountNavInjector {
    void injectPanelListActivity(PanelListActivity activity);
}
