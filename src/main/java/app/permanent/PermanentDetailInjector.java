package app.permanent;

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment;

/**
 * BaseDialogFragment casts its generated component to this to inject a JupiterPermanentUserFragment.
 */
public interface PermanentDetailInjector {
    void injectJupiterPermanentUserFragment(JupiterPermanentUserFragment jupiterPermanentUserFragment);
}
