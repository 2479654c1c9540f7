package app.account.nav;

import com.selvozo.tc.ui.components.ComponentList;

/**
 * The generated component is cast to this to inject a ComponentList (ActivityComponent's
 * injectComponentList).
 */
public interface AccountNavInjector {
    void injectComponentList(ComponentList componentList);
}
