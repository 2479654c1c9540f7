/*
 * NumberPicker listener that puts the time section of EditSmartplugTimerActivity back to its
 * normal look.
 */
package jalletor;

import android.widget.NumberPicker;

import app.binding.EditSmartplugTimerBinding;

import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;

public final class TimerPickerResetListener implements NumberPicker.OnValueChangeListener {
   public final EditSmartplugTimerBinding binding;

   public TimerPickerResetListener(EditSmartplugTimerBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
      String[] hourOptions = EditSmartplugTimerActivity.hourOptions;
      EditSmartplugTimerBinding binding = this.binding;
      // Ignores the picker and both values, and sets the same background resource the save click
      // restores when its checks pass, removing the accentColor warning.
      binding.timeLayout.setBackgroundResource(2131165360);
   }
}
