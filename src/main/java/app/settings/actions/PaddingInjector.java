package app.settings.actions;

import com.selvozo.tc.ui.components.ComponentList;

/**
 * The generated component is cast to this to inject a ComponentList (base.BaseActivity).
 */
public interface PaddingInjector {
    void injectComponentList(ComponentList componentList);
}
