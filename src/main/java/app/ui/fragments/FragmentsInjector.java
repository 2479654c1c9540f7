package app.ui.fragments;

import app.screen.BaseFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the screens on app.screen.BaseFragment. FragmentInjector implements it, writing the screen's fields.
 */
public interface FragmentsInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
