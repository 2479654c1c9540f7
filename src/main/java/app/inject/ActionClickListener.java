/*
 * Shared click listener in which the int action picks one of four handlers. Each handler casts the
 * stored target to the type it expects, so a target paired with the wrong action throws
 * ClassCastException on click. Action 0 enters the digit "5" on a VerifyPin, action 1 sends a view
 * intent for a fixed web address to a ChatFragment, and action 2 dismisses a WifiConnectFragment.
 * Any other value submits the contact form of an AddContactDialogJupiterFragment.
 */
package app.inject;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.o0_2;

import app.alarm.compose.ArmStatePromptLambda;
import app.contact.add.SetFormErrors;
import app.phone.PhoneNumberHelper;

import chat.ChatFragment;

import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment;
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel;
import com.selvozo.models.people.ContactPerson;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;

import contact.form.ContactFormErrors;
import contact.form.ContactModel;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // action selects which handler runs for the given target
        switch (this.action) {
            case 0: {
                VerifyPin pin = (VerifyPin) target;
                pin.addDigit("5");
                return;
            }
            case 1: {
                androidx.fragment.app.c_2 fragment = (ChatFragment) target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.boost.ai/"));
                fragment.q0(intent);
                return;
            }
            case 2: {
                WifiConnectFragment dialog = (WifiConnectFragment) target;
                dialog.dismiss();
                return;
            }
            default: {
                AddContactDialogJupiterFragment fragment = (AddContactDialogJupiterFragment) target;
                ContactAddViewModel viewModel = fragment.getViewModel();
                PhoneNumberHelper phoneNumberHelper = fragment.phoneNumberHelper;
                // The current contactState value is cast to ContactModel and validated with the
                // fragment's PhoneNumberHelper; the e3.a_2 it returns picks the branch below.
                e3.a_2<ContactFormErrors, ContactPerson> result = ((ContactModel) viewModel.contactState.getValue()).validate(phoneNumberHelper);
                if (result instanceof e3.a_2.b_2) {
                    // When the result is an e3.a_2.b_2, its field a is the ContactPerson that
                    // goes, with the fragment, into the ArmStatePromptLambda given to
                    // showSmsCodeDialog.
                    ContactPerson contactPerson = (ContactPerson) ((e3.a_2.b_2) result).a;
                    SmsCodeDialogKt.showSmsCodeDialog(fragment, new ArmStatePromptLambda(1, fragment, contactPerson), null, 6);
                } else {
                    // Any other result is cast to e3.a_2.a_3. Its ContactFormErrors go into a
                    // SetFormErrors, which is handed to Hf.e_2.c together with o0_2.a of the view
                    // model.
                    ContactFormErrors errors = (ContactFormErrors) ((e3.a_2.a_3) result).a;
                    ContactAddViewModel errorViewModel = fragment.getViewModel();
                    Hf.e_2.c(o0_2.a(errorViewModel), null, null, new SetFormErrors(errorViewModel, errors, null), 3);
                }
                return;
            }
        }
    }
}
