package panels.ui;

import app.account.nav.AccountNavInjector;
import app.inject.BaseAccountActivity;

import com.selvozo.tc.ui.panels.PanelListActivity;

/** Hilt-style base of PanelListActivity: injects it once through AccountNavInjector. */
public abstract class HiltPanelListActivity extends BaseAccountActivity {
    public boolean panelListInjected = false;

    @Override
    public void injectOnce() {
        if (!panelListInjected) {
            panelListInjected = true;
            ((AccountNavInjector) generatedComponent()).injectPanelListActivity((PanelListActivity) this);
        }
    }
}
