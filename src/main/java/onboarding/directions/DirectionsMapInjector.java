package onboarding.directions;

import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the onboarding directions screen. FragmentInjector implements it, writing the screen's fields.
 */
public interface DirectionsMapInjector {
    void injectOnBoardingDirections(OnBoardingDirectionsFragment onBoardingDirectionsFragment);
}
