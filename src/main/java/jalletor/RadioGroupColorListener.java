/*
 * Radio-group listener that clears the repeat-section warning in EditSmartplugTimerActivity as
 * soon as a choice changes.
 */
package jalletor;

import android.widget.RadioGroup;

import app.binding.EditSmartplugTimerBinding;

import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;

public final class RadioGroupColorListener implements RadioGroup.OnCheckedChangeListener {
   public final EditSmartplugTimerBinding binding;
   public final EditSmartplugTimerActivity activity;

   public RadioGroupColorListener(EditSmartplugTimerBinding binding, EditSmartplugTimerActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      String[] hourOptions = EditSmartplugTimerActivity.hourOptions;
      EditSmartplugTimerBinding binding = this.binding;
      EditSmartplugTimerActivity activity = this.activity;
      // Any checked change, whatever its id, repaints repeatLayout with activeColor, replacing the
      // accentColor that the save click uses when neither plug switch is checked.
      binding.repeatLayout.setBackgroundColor(activity.activeColor);
   }
}
