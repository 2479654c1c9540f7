package app.home;

import com.selvozo.crow.home.CrowHomeFragment;

/**
 * HiltCrowHomeFragment casts its generated component to this to inject a CrowHomeFragment.
 */
public interface HomeInjector {
    void injectCrowHome(CrowHomeFragment crowHomeFragment);
}
