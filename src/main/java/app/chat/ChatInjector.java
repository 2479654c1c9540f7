package app.chat;

import com.selvozo.tc.ui.helpcenter.HelpCenterFragment;

/** Injection entry point for HelpCenterFragment, taking the fragment to fill. */
public interface ChatInjector {
    void injectHelpCenter(HelpCenterFragment fragment);
}
