/*
 * Dialog click listener that sends every button press of a dialog to the static
 * SmartplugSettingsActivity.backPressedBridge.
 */
package jalletor;

import android.content.DialogInterface;

import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;

public final class SmartplugSettingsConfirmListener implements DialogInterface.OnClickListener {
   public final SmartplugSettingsActivity activity;

   public SmartplugSettingsConfirmListener(SmartplugSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The dialog and the which value are ignored, so every button behaves the same.
      SmartplugSettingsActivity.backPressedBridge(activity);
   }
}
