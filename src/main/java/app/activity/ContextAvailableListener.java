/*
 * Injects a host activity's dependencies when its context becomes available, and uses kind to
 * choose which host type to expect. Kind 0 does the injection here. Other kinds hand it to the
 * host's own injectOnce.
 */
package app.activity;

import com.selvozo.chatbot.presentation.view.AccountChatActivity;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs the host activity's injection once its context is available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
  /**
   * 0 means an InjectableActivity that is also an AccountChatActivity, 1 means a
   * ScheduledChangeContact, and any other value means a LockSettingsActivity. A host of the wrong
   * type makes the cast throw ClassCastException.
   */
  public final int kind;
  public final AppCompatActivity host;

  public ContextAvailableListener(AppCompatActivity host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (kind) {
      case 0: {
        InjectableActivity activity = (InjectableActivity)host;
        // The injected flag makes a repeat callback do nothing, so this path injects a given
        // activity once.
        if (!activity.injected) {
          activity.injected = true;
          AccountChatInjector component = (AccountChatInjector)activity.generatedComponent();
          component.inject((AccountChatActivity) activity);
        }
        break;
      }
      case 1:
        ((ScheduledChangeContact) host).injectOnce();
        break;
      // Every kind other than 0 and 1, negatives included, ends here.
      default:
        ((LockSettingsActivity) host).injectOnce();
        break;
    }
  }
}
