package app.hilt.ui;

import com.selvozo.crow.helpcenter.HelpCenterFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the help center. HiltHelpCenterFragment casts its component to this; FragmentInjector
 * implements it, writing the screen's fields.
 */
public interface HiltUiInjector {
    void injectLegacyHelpCenter(HelpCenterFragment helpCenterFragment);
}
