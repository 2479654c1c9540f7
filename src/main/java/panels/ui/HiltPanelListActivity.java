package panels.ui;

import app.inject.BaseAccountActivity;

import com.selvozo.tc.ui.panels.PanelListActivity;

/** Hilt-style base of PanelListActivity: injects it once through PanelListActivityInjector (ActivityComponent's injectActivity). */
public abstract class HiltPanelListActivity extends BaseAccountActivity {
    public boolean panelListInjected = false;

    @Override
    public void injectOnce() {
        if (!panelListInjected) {
            panelListInjected = true;
            ((PanelListActivityInjector) generatedComponent()).injectActivity((PanelListActivity) this);
        }
    }
}
