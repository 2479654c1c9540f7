package app.people.dialogs;

import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

/**
 * Implemented by the object generatedComponent() returns; HiltInjectedBottomSheet casts to it
 * before injecting.
 */
public interface EditContactDialogJupiterFragmentInjector
{
    void injectEditContactDialogJupiter(EditContactDialogJupiterFragment fragment);
}
