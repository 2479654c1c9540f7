package panels.ui;

import com.selvozo.tc.ui.panels.PanelListActivity;

/**
 * The generated component is cast to this to inject a PanelListActivity.
 */
public interface PanelListActivityInjector {
    void injectActivity(PanelListActivity panelListActivity);
}
