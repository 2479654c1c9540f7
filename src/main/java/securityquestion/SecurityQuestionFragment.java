package securityquestion;

import android.os.Bundle;
import android.view.View;
import app.hilt.HiltEntryFragment;
import app.resources.ResourceProvider;
import app.session.RealTranslationService;
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment;
import onboarding.security.questions.SecurityQuestionsOnboardingInjector;

/**
 * Base for OnBoardingSecurityQuestionFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first; the fragment sets its view up in {@link #onViewCreated()}.
 */
public abstract class SecurityQuestionFragment extends HiltEntryFragment {
    public RealTranslationService translationService;

    /** The texts of the page, in the user's language. */
    public final ResourceProvider getTranslation() {
        return translationService;
    }

    /** Called once the fragment's view exists. */
    public abstract void onViewCreated();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    public SecurityQuestionFragment() {
    }

    public SecurityQuestionFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((SecurityQuestionsOnboardingInjector) component).injectOnBoardingSecurityQuestion((OnBoardingSecurityQuestionFragment) this);
    }
}
