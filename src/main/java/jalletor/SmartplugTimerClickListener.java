/*
 * Handles the save click of EditSmartplugTimerActivity. It reads the plug serial and timer index
 * from the intent and gets the timer list from the activity, then checks the picked hour, minute,
 * on/off choice and days against the other timers. Each failed check turns its section
 * accentColor. When every check passes, it writes the edited or new timer into the list, returns
 * the whole list as JSON with RESULT_OK and finishes the activity.
 */
package jalletor;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.binding.EditSmartplugTimerBinding;
import app.ui3.MediaHelper;

import com.selvozo.models.SmartplugTimer;
import com.selvozo.models.util.Json;
import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * The save of EditSmartplugTimerActivity (kind 0): the click saves the edited timer. The shrinker's
 * other kind, a temperature request over classes no file has and that nothing creates, is gone.
 */
public final class SmartplugTimerClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * target is stored untyped; kind picks the branch in onClick, and any kind other than 0 falls
    * through the switch, so the click does nothing.
    */
   public SmartplugTimerClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch (kind) {
         case 0:
            {
               String[] hourOptions = EditSmartplugTimerActivity.hourOptions;
               EditSmartplugTimerActivity activity = (EditSmartplugTimerActivity) target;
               EditSmartplugTimerBinding binding = activity.getBinding();
               String plugSerial = activity.getIntent().getStringExtra("com.selvozo.intent.extra.plug_serial");
               // A missing or empty plug serial closes the screen with no result and saves
               // nothing.
               if ((plugSerial == null ? "" : plugSerial).length() == 0) {
                  activity.finish();
               } else {
                  java.util.List timers = activity.getTimers();
                  // A null timer list also closes the screen without setting a result.
                  if (timers == null) {
                     activity.finish();
                  } else {
                     // -1 (the default when the extra is absent) means a new timer; any other
                     // value is taken as the position in timers of the timer being edited.
                     int timerIndex = activity.getIntent().getIntExtra("com.selvozo.intent.extra.timer_index", -1);
                     // All timers except the one being edited
                     ArrayList otherTimers = new ArrayList<>();
                     // Copies every timer except the one at timerIndex; for example, timers [A, B,
                     // C] with index 1 gives [A, C]. With -1 nothing is skipped, so a new time is
                     // checked against all timers.
                     int index = 0;
                     for (Object item : timers) {
                        int nextIndex = index + 1;
                        // The counter is checked only once it has wrapped past Integer.MAX_VALUE
                        // into a negative value; the Kotlin helper then throws, and the throw
                        // below runs only if the helper returns.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }
                        SmartplugTimer timer = (SmartplugTimer) item;
                        if (index != timerIndex) {
                           otherTimers.add(item);
                        }
                        index = nextIndex;
                     }
                     int hourIndex = binding.hourPickerEditText.getValue();
                     // The picker value is an index into hourOptions, and that entry is parsed to
                     // an int; a non-numeric entry makes parseInt throw NumberFormatException.
                     int hour = Integer.parseInt(EditSmartplugTimerActivity.hourOptions[hourIndex]);
                     int minuteIndex = binding.minutePickerEditText.getValue();
                     int minute = Integer.parseInt(EditSmartplugTimerActivity.minuteOptions[minuteIndex]);
                     CompoundButton onButton = binding.plugEnableSwitch;
                     // Either switch counts as a choice, but only plugEnableSwitch is later stored
                     // as the timer's on state, so a checked disable switch saves on = false.
                     boolean stateSelected = onButton.isChecked() || binding.plugDisableSwitch.isChecked();
                     ToggleButton[] dayButtons = new ToggleButton[] {
                           binding.mon,
                           binding.tue,
                           binding.wed,
                           binding.thu,
                           binding.fri,
                           binding.sat,
                           binding.sun
                     };
                     Iterable days = (Iterable) ArraysKt.asIterable(dayButtons);
                     boolean daySelected = false;
                     // Works like Kotlin's any(): an empty collection gives false, and otherwise
                     // the first checked toggle of the seven ends the loop.
                     if (!(days instanceof Collection) || !((Collection) days).isEmpty()) {
                        for (Object day : days) {
                           if (((ToggleButton) day).isChecked()) {
                              daySelected = true;
                              break;
                           }
                        }
                     }
                     boolean duplicateTime = false;
                     if (!otherTimers.isEmpty()) {
                        for (Object other : otherTimers) {
                           SmartplugTimer otherTimer = (SmartplugTimer) other;
                           // Only hour and minute are compared, so another timer at 07:30 on other
                           // days, or with the other on/off state, still blocks saving at 07:30.
                           if (otherTimer.getHour() == hour && otherTimer.getMinute() == minute) {
                              duplicateTime = true;
                              break;
                           }
                        }
                     }
                     View repeatLayout = binding.repeatLayout;
                     // The checks do not stop at the first failure: every failing section is
                     // highlighted at once, and the activity stays open.
                     if (!stateSelected) {
                        repeatLayout.setBackgroundColor(activity.accentColor);
                     }
                     View daysLayout = binding.daysLayout;
                     if (!daySelected) {
                        daysLayout.setBackgroundColor(activity.accentColor);
                     }
                     View timeLayout = binding.timeLayout;
                     if (duplicateTime) {
                        timeLayout.setBackgroundColor(activity.accentColor);
                        MediaHelper.INSTANCE.showToast(activity, 2131953294, activity.getTranslationService());
                     }
                     // Saves only if all three checks pass: first it restores the normal look of
                     // the three sections, then it writes the timer.
                     if (stateSelected && daySelected && !duplicateTime) {
                        repeatLayout.setBackgroundColor(activity.activeColor);
                        daysLayout.setBackgroundColor(activity.activeColor);
                        timeLayout.setBackgroundResource(2131165360);
                        // For a new timer, a default SmartplugTimer is appended and timerIndex is
                        // read back from the list, so the same update code below serves both new
                        // and existing timers.
                        if (timerIndex < 0) {
                           SmartplugTimer newTimer = new SmartplugTimer();
                           timers.add(newTimer);
                           timerIndex = timers.indexOf(newTimer);
                        }
                        // timers.get throws if a passed timer_index is not a valid position in the
                        // list, because a non-negative index is used without a range check.
                        SmartplugTimer timer = (SmartplugTimer) timers.get(timerIndex);
                        timer.setOn(onButton.isChecked());
                        timer.setHour(hour);
                        timer.setMinute(minute);
                        timer.setMonday(binding.mon.isChecked());
                        timer.setTuesday(binding.tue.isChecked());
                        timer.setWednesday(binding.wed.isChecked());
                        timer.setThursday(binding.thu.isChecked());
                        timer.setFriday(binding.fri.isChecked());
                        timer.setSaturday(binding.sat.isChecked());
                        timer.setSunday(binding.sun.isChecked());
                        // -1 is Activity.RESULT_OK; the extra holds the whole list, unchanged
                        // timers included, serialized through Json.INSTANCE.
                        activity.setResult(-1,
                              new Intent()
                              .putExtra("com,sector.intent.extra.timers_json", Json.INSTANCE.serialize(timers)));
                        activity.finish();
                     }
                  }
               }
               return;
            }
      }
   }
}
