/*
 * Handles three kinds of click: a PIN pad key that appends 7, saving an edited contact in the
 * contact wizard, and choosing the home phone type in a selector. The save branch validates the
 * name fields and three phone fields, refuses a form whose three phone fields all count as hidden,
 * and rejects duplicate numbers among home, mobile and work. It then finds the single contact
 * whose dummy id matches the activity's, copies the trimmed values into it, and starts one of two
 * save paths chosen by wizard mode. Each failure stops at the field error, toast or dialog that
 * reports it, before the contact is touched.
 */
package app.hilt.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.binding.ContactFormBindingBase;
import app.di.PhoneFormValidator;
import app.resources.ResourceProvider;
import app.session.RealTranslationService;
import app.ui.toolbar.EditTextUtils;
import app.ui3.MediaHelper;
import app.forms.errors.FieldErrorDisplay;
import app.validation.FieldValidator;
import app.views.ViewUtils;
import app.wizard.SaveContactContinuationKt;
import app.wizard.SaveContactFallbackContinuationKt;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector;
import com.selvozo.crow.home.people.models.PhoneType;
import com.selvozo.models.Contact;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ContactSaveClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what kind expects.
     */
    public final Object target;

    public ContactSaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Holds the matching contact during the search; it ends as null when there is no match or
        // more than one.
        Object obj;
        switch (kind) {
            case 0:
                PinEntryFragment.Companion companion = PinEntryFragment.Companion;
                PinEntryFragment pinEntryFragment = (PinEntryFragment) target;
                Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");
                pinEntryFragment.appendDigit("7");
                return;
            case 1:
                Intrinsics.checkNotNullParameter((WizardEditContactActivity) target, "this$0");
                ContactFormBindingBase binding = ((WizardEditContactActivity) target).getBinding();
                TextInputEditText textInputEditText = binding.firstNameField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "firstNameInput");
                TextInputEditText textInputEditText2 = binding.lastNameField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "lastNameInput");
                TextInputEditText textInputEditText3 = binding.homeField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText3, "homeInput");
                TextInputEditText textInputEditText4 = binding.mobileField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText4, "mobileInput");
                TextInputEditText textInputEditText5 = binding.workField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText5, "workInput");
                ResourceProvider translationService = ((WizardEditContactActivity) target).getTranslationService();
                // Built over all five inputs and the translation service, then used for each phone
                // check with a fixed resource id per field.
                PhoneFormValidator phoneFormValidator = new PhoneFormValidator(textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, translationService);
                // All five checks run before any result is tested, so each field is checked even
                // when an earlier one fails.
                boolean validateField = FieldValidator.validateField(textInputEditText, 2131952286, translationService);
                boolean validateField2 = FieldValidator.validateField(textInputEditText2, 2131952505, translationService);
                boolean validatePhone = phoneFormValidator.validatePhone(textInputEditText3, 2131296854);
                boolean validatePhone2 = phoneFormValidator.validatePhone(textInputEditText4, 2131297003);
                boolean validatePhone3 = phoneFormValidator.validatePhone(textInputEditText5, 2131297653);
                if (!validateField || !validateField2 || !validatePhone || !validatePhone2 || !validatePhone3) {
                    return;
                }
                // Continues when at least one phone field is not hidden; when all three are
                // hidden, the dialog at the end of this branch is shown instead.
                if (!PhoneFormValidator.isHidden(textInputEditText3, 2131296854) || !PhoneFormValidator.isHidden(textInputEditText4, 2131297003) || !PhoneFormValidator.isHidden(textInputEditText5, 2131297653)) {
                    String trimmedText = EditTextUtils.getTrimmedText(textInputEditText3);
                    String trimmedText2 = EditTextUtils.getTrimmedText(textInputEditText4);
                    // An empty mobile never counts as a duplicate; for example home 555 with
                    // mobile 555 puts the error on mobile, while both empty passes.
                    if (trimmedText2.length() > 0 && Intrinsics.areEqual((Object) trimmedText2, (Object) trimmedText)) {
                        FieldErrorDisplay.showError(textInputEditText4, 2131953047, translationService);
                        return;
                    }
                    String trimmedText3 = EditTextUtils.getTrimmedText(textInputEditText5);
                    // Work is compared with home and then with mobile; a non-empty match with
                    // either skips the save and puts the error on the work field below.
                    if (trimmedText3.length() <= 0 || !Intrinsics.areEqual((Object) trimmedText3, (Object) trimmedText)) {
                        if (trimmedText3.length() <= 0 || !Intrinsics.areEqual((Object) trimmedText3, (Object) trimmedText2)) {
                            // Clears errors left on the home and mobile fields by an earlier
                            // click.
                            FieldErrorDisplay.clearError(textInputEditText3);
                            FieldErrorDisplay.clearError(textInputEditText4);
                            ArrayList arrayList = ((WizardEditContactActivity) target).contacts;
                            if (arrayList != null) {
                                // The edited contact counts as found only when exactly one entry matches.
                                Iterator it = arrayList.iterator();
                                boolean found = false;
                                obj = null;
                                while (true) {
                                    if (!it.hasNext()) {
                                        if (!found) {
                                            obj = null;
                                        }
                                        break;
                                    }
                                    Object next = it.next();
                                    if (((Contact) next).getDummyId() == ((WizardEditContactActivity) target).dummyId) {
                                        // A second match discards the first and ends the search,
                                        // so duplicates count as not found; for example ids [3, 5,
                                        // 5] with dummyId 5 give null.
                                        if (found) {
                                            obj = null;
                                            break;
                                        }
                                        found = true;
                                        obj = next;
                                    }
                                }
                                Contact contact = (Contact) obj;
                                // With no single match, a toast is shown and the activity closes
                                // without saving.
                                if (contact == null) {
                                    MediaHelper.INSTANCE.showToast((WizardEditContactActivity) target, 2131952905, ((WizardEditContactActivity) target).getTranslationService());
                                    ((WizardEditContactActivity) target).finish();
                                    return;
                                }
                                TextInputEditText textInputEditText6 = binding.firstNameField;
                                Intrinsics.checkNotNullExpressionValue(textInputEditText6, "firstNameInput");
                                // The contact is the object held in the contacts list, so these
                                // setters change that list entry directly.
                                contact.setFirstName(EditTextUtils.getTrimmedText(textInputEditText6));
                                contact.setLastName(EditTextUtils.getTrimmedText(textInputEditText2));
                                contact.setHome(EditTextUtils.getTrimmedText(textInputEditText3));
                                contact.setWork(EditTextUtils.getTrimmedText(textInputEditText5));
                                contact.setMobile(EditTextUtils.getTrimmedText(textInputEditText4));
                                // Wizard mode shows the loader, hides the delete and done buttons,
                                // then calls the save continuation directly instead of launching
                                // it here.
                                if (((WizardEditContactActivity) target).wizardMode) {
                                    Loader loader = binding.loader;
                                    Intrinsics.checkNotNullExpressionValue(loader, "saveContactLoader");
                                    ViewUtils.show(loader);
                                    TextView textView = binding.deleteButton;
                                    Intrinsics.checkNotNullExpressionValue(textView, "deleteButton");
                                    ViewUtils.hide(textView);
                                    CustomArcButton customArcButton = binding.doneButton;
                                    Intrinsics.checkNotNullExpressionValue(customArcButton, "saveContact");
                                    ViewUtils.hide(customArcButton);
                                    SaveContactContinuationKt.saveContactContinuation((WizardEditContactActivity) target);
                                    return;
                                }
                                // Outside wizard mode the save is launched in the activity's
                                // lifecycle scope and the buttons and loader are left unchanged.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((WizardEditContactActivity) target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveContactFallbackContinuationKt.saveContactFallbackContinuation((WizardEditContactActivity) target, continuation));
                                return;
                            }
                            // Reached only when contacts was never assigned; the call always
                            // throws, so throw null never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("contacts");
                            throw null;
                        }
                    }
                    // Reached when a non-empty work number equals home or mobile.
                    FieldErrorDisplay.showError(textInputEditText5, 2131953047, translationService);
                    return;
                }
                // All three phone fields are hidden: a message dialog with one dismiss button is
                // shown and nothing is saved; the cast requires the translation service to be a
                // RealTranslationService.
                RealTranslationService realTranslationService = (RealTranslationService) translationService;
                String resolveString = realTranslationService.resolveString(2131951826);
                String resolveString2 = realTranslationService.resolveString(17039370);
                // The dialog is built on the home field's context.
                Context context = textInputEditText3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                new AlertDialog.Builder(context).setMessage(resolveString).setIcon(17301543).setNeutralButton(resolveString2, (DialogInterface.OnClickListener) null).show();
                return;
            default:
                PhoneTypeJupiterSelector phoneTypeJupiterSelector = (PhoneTypeJupiterSelector) target;
                Intrinsics.checkNotNullParameter(phoneTypeJupiterSelector, "this$0");
                // Reports HOME as the selected phone type; every kind other than 0 and 1 lands
                // here.
                phoneTypeJupiterSelector.returnSelectedType(PhoneType.HOME);
                return;
        }
    }
}
