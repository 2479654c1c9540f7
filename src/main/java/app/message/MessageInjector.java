package app.message;

import com.selvozo.crow.home.inbox.message.CrowMessageFragment;

/**
 * BaseMessageFragment casts its generated component to this to inject a CrowMessageFragment.
 */
public interface MessageInjector {
    void injectCrowMessageFragment(CrowMessageFragment crowMessageFragment);
}
