package app.hilt.screen;

import com.selvozo.tc.ui.home.history.HistoryFragment;

/**
 * eventhistory.ChimePageContent casts its component to this type and injects the older history
 * screen once.
 */
public interface HiltScreenInjector {
    void injectHistory(HistoryFragment fragment);
}
