package app.inject;

import android.content.Intent;
import android.view.View;

import com.selvozo.models.SmartplugTimer;
import com.selvozo.models.util.Json;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;

import java.util.List;
import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.settings.ContactsFragment} and
 * {@link com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity}.
 */
public final class SmartplugTimerClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new SmartplugTimerClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public SmartplugTimerClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // Values other than 0 and 1 reach the default branch, which expects a
    // SmartplugSettingsActivity.
    switch (kind) {
      case 0:
        {
          VerifyPin pin = (VerifyPin) target;
          pin.addDigit("3");
          return;
        }
      case 1:
        {
          ContactsFragment fragment = (ContactsFragment) target;
          NavHostFragment.findNavController(fragment).navigateUp();
          return;
        }
      default:
        {
          // Opens the timer editor for a new timer (index -1).
          SmartplugSettingsActivity activity = (SmartplugSettingsActivity) target;
          String stringExtra = activity.getIntent().getStringExtra("com.selvozo.intent.extra.plug_serial");
          List<SmartplugTimer> timers = activity.getTimers();
          // Both the plug serial and the loaded timer list are needed; if either is missing the
          // screen closes instead of opening the editor.
          if (stringExtra != null && timers != null) {
            String timersJson = Json.INSTANCE.serialize(timers);
            // Throws NullPointerException if serialization yields null, rather than putting a null
            // extra.
            Objects.requireNonNull(timersJson);
            // Index -1 marks a new timer rather than an existing entry; the whole list travels as
            // JSON along with the plug serial.
            Intent intent = new Intent(activity, EditSmartplugTimerActivity.class)
                .putExtra("com.selvozo.intent.extra.timer_index", -1)
                .putExtra("com.selvozo.intent.extra.plug_serial", stringExtra)
                .putExtra("com,sector.intent.extra.timers_json", timersJson);
            // Request code 1 tags this editor's result when it comes back to the activity.
            activity.startActivityForResult(intent, 1);
          } else {
            activity.finish();
          }
          return;
        }
    }
  }
}
