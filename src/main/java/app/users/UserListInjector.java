package app.users;

import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the people home with its user lists. FragmentInjector implements it, writing the screen's fields.
 */
public interface UserListInjector {
    void inject(ZenveLixFragment zenveLixFragment);
}
