package app.ui.fragments.list;

import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the event history list. FragmentInjector implements it, writing the screen's fields.
 */
public interface FragmentListInjector {
    void injectHistoryFragment(CrowHistoryFragment crowHistoryFragment);
}
