package app.inject;

import com.selvozo.crow.home.inbox.CrowInboxFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the inbox. FragmentInjector implements it, writing the screen's fields.
 */
public interface InboxInjector {
    void inject(CrowInboxFragment crowInboxFragment);
}
