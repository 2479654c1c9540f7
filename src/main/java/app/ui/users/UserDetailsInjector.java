/*
 * Single-method contract that receives a UserDetailsActivity through injectUserDetails.
 */
package app.ui.users;

import com.selvozo.tc.ui.settings.users.UserDetailsActivity;

public interface UserDetailsInjector {
    void injectUserDetails(UserDetailsActivity inst);
}
