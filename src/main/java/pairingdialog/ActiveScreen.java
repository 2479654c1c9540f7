package pairingdialog;

import app.hilt.HiltEntryDialogFragment;
import app.keytags.args.KeytagsArgsInjector;
import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment;

/**
 * Base for KeyTagsPairingDialogFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class ActiveScreen extends HiltEntryDialogFragment {
    public ActiveScreen() {
    }

    @Override
    protected final void inject(Object component) {
        ((KeytagsArgsInjector) component).injectKeyTagsPairingDialogFragment((KeyTagsPairingDialogFragment) this);
    }
}
