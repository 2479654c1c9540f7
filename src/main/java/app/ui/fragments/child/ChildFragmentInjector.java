package app.ui.fragments.child;

import app.inject.BaseFlowFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the older flow screens on BaseFlowFragment. FragmentInjector implements it, writing the screen's fields.
 */
public interface ChildFragmentInjector {
    void injectBaseFlow(BaseFlowFragment baseFlowFragment);
}
