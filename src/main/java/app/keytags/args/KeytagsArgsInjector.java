package app.keytags.args;

import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment;

/**
 * ActiveScreen casts its generated component to this to inject a KeyTagsPairingDialogFragment.
 */
public interface KeytagsArgsInjector {
    void injectKeyTagsPairingDialogFragment(KeyTagsPairingDialogFragment keyTagsPairingDialogFragment);
}
