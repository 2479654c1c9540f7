package app.panel.settings;

import com.selvozo.crow.home.propertypanel.telmetix.TelmeTixFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the property switcher. FragmentInjector implements it, writing the screen's fields.
 */
public interface PanelOverviewInjector {
    void injectTelmeTix(TelmeTixFragment telmeTixFragment);
}
