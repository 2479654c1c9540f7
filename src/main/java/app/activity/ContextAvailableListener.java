package app.activity;

import com.selvozo.chatbot.presentation.view.AccountChatActivity;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;

import d.j_2;

/**
 * Runs the host activity's injection once its context is available.
 */
public final class ContextAvailableListener implements f.b_2 {
  public final int kind;
  public final j.e_2 host;

  public ContextAvailableListener(j.e_2 host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  /**
   * Runs once the host's context is available. The kind decides which host type the host is cast
   * to and injected.
   */
  @Override
  public final void a(j_2 context) {
    switch (kind) {
      case 0: {
        InjectableActivity activity = (InjectableActivity)host;
        // The flag keeps injection to a single run even if this callback fires again.
        if (!activity.injected) {
          activity.injected = true;
          AccountChatInjector component = (AccountChatInjector)activity.b();
          component.inject((AccountChatActivity) activity);
        }
        break;
      }
      case 1:
        ((ScheduledChangeContact) host).inject();
        break;
      // Any kind other than 0 or 1 treats the host as a LockSettingsActivity.
      default:
        ((LockSettingsActivity) host).inject();
        break;
    }
  }
}
