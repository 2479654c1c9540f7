package app.users.list;

import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the people home with its user lists. FragmentInjector implements it, writing the screen's fields.
 */
public interface UsersListInjector {
    void inject(ZenveLixFragment zenveLixFragment);
}
