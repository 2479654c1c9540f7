package app.addcontact;

import com.selvozo.crow.planned.presentation.ui.fragment.AddContactFragment;

/**
 * The fragment's generated component is cast to this to inject a AddContactFragment.
 */
public interface AddContactInjector {
  void injectAddContact(AddContactFragment addContactFragment);
}
