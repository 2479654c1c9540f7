package onboarding;

import android.os.Bundle;
import android.view.View;
import app.hilt.HiltEntryFragment;
import app.onboarding.welcome.WelcomeInjector;
import app.resources.ResourceProvider;
import app.session.RealTranslationService;
import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;

/**
 * Base for OnBoardingWelcomeFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first; the fragment sets its view up in {@link #onViewCreated()}.
 */
public abstract class ActiveScreen extends HiltEntryFragment {
    public RealTranslationService translationService;

    /** The texts of the page, in the user's language. */
    public final ResourceProvider getTranslator() {
        return translationService;
    }

    /** Called once the fragment's view exists. */
    public abstract void onViewCreated();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    public ActiveScreen() {
    }

    public ActiveScreen(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((WelcomeInjector) component).injectOnBoardingWelcome((OnBoardingWelcomeFragment) this);
    }
}
