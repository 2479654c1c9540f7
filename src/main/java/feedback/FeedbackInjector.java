package feedback;

import com.selvozo.crow.feedback.ui.FeedbackFragment;

/**
 * The feedback screen's injector: its Hilt base casts the component to this type and injects it
 * once when attached.
 */
public interface FeedbackInjector {

    void injectFeedback(FeedbackFragment feedbackFragment);
}
