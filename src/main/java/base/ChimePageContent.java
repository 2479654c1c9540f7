package base;

import app.chat.ChatInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.tc.ui.helpcenter.HelpCenterFragment;

/**
 * Hilt-style base of HelpCenterFragment: it builds its fragment component lazily and injects the fragment once
 * (ChatInjector.injectHelpCenter), on whichever attach callback runs first.
 */
public abstract class ChimePageContent extends HiltEntryFragment {
    public ChimePageContent() {
    }

    public ChimePageContent(int layoutId) {
        super(layoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((ChatInjector) component).injectHelpCenter((HelpCenterFragment) this);
    }
}
