package app.screen;

/**
 * Injection entry point of {@link BaseFragment}: LayoutFragment casts its component to this and
 * injects itself once.
 */
public interface ScreenInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
