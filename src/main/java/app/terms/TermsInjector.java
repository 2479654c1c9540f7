package app.terms;

import com.selvozo.crow.dialog.terms.TermsDialog;

/**
 * BaseDialogFragment casts its generated component to this to inject a TermsDialog.
 */
public interface TermsInjector {
    void injectTermsDialog(TermsDialog termsDialog);
}
