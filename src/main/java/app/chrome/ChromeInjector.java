package app.chrome;

import com.selvozo.crow.CrowActivity;

/**
 * The generated component is cast to this to inject the main (chrome) activity, CrowActivity.
 */
public interface ChromeInjector {
    void injectCrowActivity(CrowActivity crowActivity);
}
