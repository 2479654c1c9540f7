package app.users.settings;

import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the people home. FragmentInjector implements it, writing the screen's fields.
 */
public interface UsersFragmentInjector {
    void inject(ZenveLixFragment zenveLixFragment);
}
