package app.permanent.list;

import com.selvozo.crow.home.zenvelix.permanent.list.ui.JupiterPermanentUserListFragment;

/**
 * HiltJupiterPermanentUserListFragment casts its generated component to this to inject a
 * JupiterPermanentUserListFragment.
 */
public interface PermanentUserListInjector {
    void injectJupiterPermanentUserList(JupiterPermanentUserListFragment jupiterPermanentUserListFragment);
}
