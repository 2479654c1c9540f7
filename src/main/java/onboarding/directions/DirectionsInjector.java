package onboarding.directions;

import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsFragment;

/**
 * The fragment's component is cast to this to inject OnBoardingDirectionsFragment's fields.
 */
public interface DirectionsInjector {
    void injectOnBoardingDirections(OnBoardingDirectionsFragment fragment);
}
