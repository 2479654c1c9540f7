/*
 * Adapts DialogListener to SmartplugSettingsActivity, so that every dialog event triggers the
 * activity's handleDialogAction.
 */
package jalletor;

import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;

import dialogs.DialogListener;

import events.DialogEvent;

public final class SmartplugSettingsDialogListener implements DialogListener {
   public final SmartplugSettingsActivity activity;

   public SmartplugSettingsDialogListener(SmartplugSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDialogAction(DialogEvent event) {
      // The event itself is not read; only the fact that an action happened is passed on.
      activity.handleDialogAction();
   }
}
