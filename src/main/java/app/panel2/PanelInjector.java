package app.panel2;

import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the panel activation screen. FragmentInjector implements it, writing the screen's fields.
 */
public interface PanelInjector {
    void inject(ActivatePanelFragment activatePanelFragment);
}
