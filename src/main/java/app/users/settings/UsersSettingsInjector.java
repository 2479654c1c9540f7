package app.users.settings;

import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * a user's key tag pairing. FragmentInjector implements it, writing the screen's fields.
 */
public interface UsersSettingsInjector {
    void injectKeyTagsPairingDialogFragment(KeyTagsPairingDialogFragment keyTagsPairingDialogFragment);
}
