/*
 * Target type for generatedComponent() in AppUsersBaseFragment.injectOnce.
 */
package app.ui.users;

import com.selvozo.tc.ui.settings.users.AppUsersFragment;

public interface AppUsersInjector {
    void injectAppUsers(AppUsersFragment inst);
}
