/*
 * One-method callback interface that receives a SmartplugSettingsActivity through onActivityReady.
 */
package jalletor;

import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;

public interface SmartplugSettingsCallback {
   void onActivityReady(SmartplugSettingsActivity activity);
}
