package app.inject;

import com.selvozo.crow.home.inbox.message.CrowMessageFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * an inbox message. FragmentInjector implements it, writing the screen's fields.
 */
public interface InboxFragmentInjector {
    void injectCrowMessageFragment(CrowMessageFragment crowMessageFragment);
}
