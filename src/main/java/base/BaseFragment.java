package base;

import android.os.Bundle;
import android.view.View;
import app.hilt.HiltEntryFragment;
import app.session.RealTranslationService;
import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsFragment;
import onboarding.directions.DirectionsInjector;

/**
 * Base for OnBoardingDirectionsFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first; the fragment sets its view up in {@link #onViewCreated()}.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public RealTranslationService translationService;

    /** Called once the fragment's view exists. */
    public abstract void onViewCreated();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    public BaseFragment() {
    }

    public BaseFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DirectionsInjector) component).injectOnBoardingDirections((OnBoardingDirectionsFragment) this);
    }
}
