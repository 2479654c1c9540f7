package evdavo;

import com.selvozo.tc.ui.settings.evdavo.EvdavoSettingsActivity;

/**
 * The generated component is cast to this to inject an EvdavoSettingsActivity.
 */
public interface EvdavoSettingsActivityInjector {
    void injectActivity(EvdavoSettingsActivity evdavoSettingsActivity);
}
