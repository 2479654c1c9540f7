/*
 * Handles one click by running one of three actions picked by kind against the owner held in
 * target. The actions are: adding the PIN digit "4", opening the contact editor, and saving a
 * smart plug's timers. Each branch casts target to its own type, and any kind other than 0 or 1
 * takes the save branch. The save hands a fresh LiveData to a job in the view model's scope and
 * observes that LiveData with PlugSaveCallback tied to the activity.
 */
package app.inject;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import bindings.SmartplugSettingsBinding;

import com.selvozo.commons.views.Loader;
import com.selvozo.models.SmartplugTimer;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;
import com.selvozo.ui.widget.CustomArcButton;

import java.util.List;

import app.views.ViewUtils;
import evdavo.EvdavoViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import smartplug.PlugSaveCallback;
import smartplug.SaveTimersJob;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.settings.ContactsFragment} and
 * {@link com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity}.
 */
public final class SmartplugSaveClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new SmartplugSaveClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public SmartplugSaveClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        {
          VerifyPin pin = (VerifyPin) target;
          pin.addDigit("4");
          return;
        }
      case 1:
        {
          ContactsFragment fragment = (ContactsFragment) target;
          // Opens the contact editor with 0 as its argument.
          fragment.openContactEditor(0);
          return;
        }
      default:
        {
          SmartplugSettingsActivity activity = (SmartplugSettingsActivity) target;
          SmartplugSettingsBinding value = activity.getBinding();
          // The plug serial comes from the Intent that started the activity.
          String stringExtra = activity.getIntent().getStringExtra("com.selvozo.intent.extra.plug_serial");
          List<SmartplugTimer> timers = activity.getTimers();
          // The save needs both the serial and the timer list; if either is null, the activity
          // finishes without saving.
          if (stringExtra != null && timers != null) {
            View loader = value.saveLoader;
            // The loader replaces the save button, so a second tap cannot launch a second save.
            ViewUtils.show(loader);
            CustomArcButton button = value.save;
            ViewUtils.hide(button);
            EvdavoViewModel viewModel = activity.getViewModel();
            // The same LiveData is passed to the job and then observed below, which links the job
            // to PlugSaveCallback.
            MutableLiveData result = new MutableLiveData<>();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveTimersJob(result, viewModel, stringExtra, timers));
            PlugSaveCallback callback = new PlugSaveCallback(0, activity, value);
            // With the activity as LifecycleOwner, the callback gets values only while the
            // activity is active and is removed when it is destroyed.
            result.observe(activity, callback);
          } else {
            activity.finish();
          }
          return;
        }
    }
  }
}
