package app.dalsatro;

import emailverified.EmailNotVerifiedFragment;

/**
 * The e-mail verification dialog's injector: its Hilt base casts the component to this type and
 * injects once when attached.
 */
public interface EmailVerifiedInjector {

    void injectEmailNotVerified(EmailNotVerifiedFragment emailNotVerifiedFragment);
}
