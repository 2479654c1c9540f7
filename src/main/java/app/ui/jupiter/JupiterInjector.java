package app.ui.jupiter;

import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the people home. FragmentInjector implements it, writing the screen's fields.
 */
public interface JupiterInjector {
    void inject(ZenveLixFragment zenveLixFragment);
}
