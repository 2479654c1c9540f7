/*
 * Handles a view click in one of two ways, chosen by an integer kind. Kind 0 runs a Function0
 * source. Any other kind submits the edit form of an EditContactDialogJupiterFragment: the current
 * value of the view model's form flow is turned into a ContactPerson with the fragment's phone
 * number helper. On success, a result listener is registered so that a later SMS code updates the
 * contact with it. On failure, the errors replace the ones in the view model's error flow and go
 * to its error presenter.
 */
package app.valdelix;

import android.view.View;

import app.phone.PhoneNumberHelper;

import kotlin.Unit;

import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactViewModel;
import com.selvozo.models.people.ContactPerson;
import com.selvozo.tc.ui.home.TopBar;

import contact.form.ContactFormErrors;
import contact.form.ContactModel;

import result.ApiResult;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 runs a function, and every other value submits the contact
     * form.
     */
    public final int kind;
    public final Object source;

    public ContactClickHandler(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                Function0 function = (Function0) source;
                Intrinsics.checkNotNullParameter(function, "$function");
                function.invoke();
                return;
            }
            default: {
                EditContactDialogJupiterFragment fragment = (EditContactDialogJupiterFragment) source;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditContactViewModel viewModel = fragment.getViewModel();
                PhoneNumberHelper helper = fragment.phoneNumberHelper;
                // phoneNumberHelper is a late-initialized property, so a click before it is set
                // throws UninitializedPropertyAccessException instead of converting the form.
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberHelper");
                    throw null;
                }
                ApiResult<ContactFormErrors, ContactPerson> result = viewModel.getFormFlow().getValue().toContactPerson(helper);
                // The contact is captured at click time, so the SMS code callback updates that
                // contact even if the form changes while the code dialog is open.
                if (result instanceof ApiResult.Success) {
                    ContactPerson contact = (ContactPerson) ((ApiResult.Success) result).value;
                    SmsCodeDialogKt.setResultListener(fragment, smsCode -> { fragment.getViewModel().updateContact(contact, smsCode); return Unit.INSTANCE; });
                } else {
                    // ApiResult is handled as exactly Success or Failure, and any other subtype
                    // throws NoWhenBranchMatchedException.
                    if (!(result instanceof ApiResult.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ContactFormErrors errors = (ContactFormErrors) ((ApiResult.Failure) result).error;
                    EditContactViewModel errorViewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullParameter(errors, "errors");
                    MutableStateFlow state;
                    Object current;
                    // Replace the stored errors atomically
                    do {
                        // compareAndSet fails if another writer changed the value between the read
                        // and the set, and then the loop reads again, so these errors always end
                        // up stored.
                        state = errorViewModel.getErrors();
                        current = state.getValue();
                    } while (!state.compareAndSet(current, errors));
                    // The presenter gets the same errors object that was just stored in the flow.
                    errorViewModel.getErrorPresenter().applyErrors(errors);
                }
                return;
            }
        }
    }
}
