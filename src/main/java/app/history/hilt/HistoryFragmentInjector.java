/*
 * Injection entry point for CrowHistoryFragment, reached by casting the fragment's generated
 * component.
 */
package app.history.hilt;

import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment;

public interface HistoryFragmentInjector {
    void injectHistoryFragment(CrowHistoryFragment fragment);
}
