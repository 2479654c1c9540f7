package app.onboarding.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.o0_2;

import com.selvozo.crow.dialog.terms.ConsentSuspendLambda;
import com.selvozo.crow.dialog.terms.TermsDialog;
import com.selvozo.crow.dialog.terms.TermsViewModel;
import com.selvozo.tc.ui.registration.Step4Activity;

import executors.ExecutorPool;

import no.boostai.sdk.ChatBackend.Objects.FeedbackValue;
import no.boostai.sdk.UI.ChatViewFeedbackFragment;
import no.boostai.sdk.UI.Events.BoostUIEvents;

/**
 * handlerType fixes what onboardingFragment must be: 0 for Step4Activity, 1 for
 * ChatViewFeedbackFragment, anything else for TermsDialog.
 */
public final class FeedbackClickHandler implements View.OnClickListener {

  public final int handlerType;
  public final Object onboardingFragment;

  public FeedbackClickHandler(final Object assignedFragment, final int type) {
    handlerType = type;
    onboardingFragment = assignedFragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (handlerType) {
      case 0:
        ExecutorPool.run((Step4Activity) onboardingFragment);
        break;
      case 1: {
        final ChatViewFeedbackFragment fragment = (ChatViewFeedbackFragment) onboardingFragment;
        final FeedbackValue value = fragment.F0;
        // Until a rating is chosen, the click sends and changes nothing.
        if (value != null) {
          // positive feedback is sent as 1, negative as -1
          final int rating = value == FeedbackValue.POSITIVE ? 1 : -1;
          final EditText feedbackEditText = fragment.x0;
          final String text = feedbackEditText.getText().toString();
          bg.d_2.c(rating, text);
          BoostUIEvents.a(rating > 0 ? BoostUIEvents.Event.positiveConversationFeedbackGiven
                  : BoostUIEvents.Event.negativeConversationFeedbackGiven, null);
          // An empty field still sends the rating with empty text. Only the extra text event is
          // skipped.
          if (text.length() > 0) {
            BoostUIEvents.a(BoostUIEvents.Event.conversationFeedbackTextGiven, null);
          }
          // When t0 is set and a listener exists, the listener takes over and the state never
          // becomes COMPLETE. When t0 is set but there is no listener, it falls through to
          // COMPLETE.
          if (fragment.t0) {
            final fragments.D_2 listener = fragment.s0;
            if (listener != null) {
              listener.j();
              return;
            }
          }
          fragment.E0 = ChatViewFeedbackFragment.FeedbackState.COMPLETE;
          fragment.x0();
        }
        break;
      }
      default: {
        final TermsDialog dialog = (TermsDialog) onboardingFragment;
        final TermsViewModel viewModel = dialog.getViewModel();
        final k2.a_2 scope = o0_2.a(viewModel);
        // The consent work is launched in a scope taken from the view model, not from the dialog.
        Hf.e_2.c(scope, Of.a_2.u, null, new ConsentSuspendLambda(viewModel, null), 2);
        break;
      }
    }
  }
}
