/*
 * Toggle listener for the Friday button of EditSmartplugTimerActivity; it passes the work on to
 * the activity's shared updateDayButton.
 */
package jalletor;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.binding.EditSmartplugTimerBinding;

import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;
import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity.FridayGetter;

public final class FridayCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final EditSmartplugTimerActivity activity;
   public final EditSmartplugTimerBinding binding;

   public FridayCheckedListener(EditSmartplugTimerBinding binding, EditSmartplugTimerActivity activity) {
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      String[] hourOptions = EditSmartplugTimerActivity.hourOptions;
      EditSmartplugTimerActivity activity = this.activity;
      EditSmartplugTimerBinding binding = this.binding;
      ToggleButton dayButton = binding.fri;
      // Uses binding.fri rather than the callback's button, and passes a fixed constant and the
      // Friday getter; neither argument of the callback is used.
      activity.updateDayButton(dayButton, 2131952295, FridayGetter.INSTANCE);
   }
}
