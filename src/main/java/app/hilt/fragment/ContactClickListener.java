/*
 * Handles clicks for five screens chosen by kind: a PIN pad key that appends the digit 6, back
 * navigation from a security-question screen, the panel codes menu toggle gated on panel
 * permission, deleting the edited contact in the contact wizard, and choosing the mobile phone
 * type in a selector. The delete branch removes entries whose dummy id matches the activity's,
 * stores the reduced list back on the activity, then hands off to one of two coroutines depending
 * on wizard mode.
 */
package app.hilt.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ContactFormBindingBase;
import app.session.RealTranslationService;
import app.views.ViewUtils;
import app.wizard.ContactDeleteCoroutineKt;
import app.wizard.ContactDeleteLifecycleKt;

import com.selvozo.commons.views.Loader;
import com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector;
import com.selvozo.crow.home.people.models.PhoneType;
import com.selvozo.models.Contact;
import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;
import com.selvozo.tc.ui.settings.codes.PanelCodesFragment;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value above 3 reaches the phone-type branch.
     */
    public final int kind;
    public final Object target;

    public ContactClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PinEntryFragment.Companion companion = PinEntryFragment.Companion;
                PinEntryFragment pinEntryFragment = (PinEntryFragment) target;
                Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");
                // Appends the literal digit 6; kind 0 of ContactSaveClickListener appends 7 and
                // kind 0 of WizardClickListener appends 0.
                pinEntryFragment.appendDigit("6");
                return;
            case 1:
                Intrinsics.checkNotNullParameter((SecurityQuestion2Fragment) target, "this$0");
                // navigateUp moves back within the fragment's navigation graph instead of
                // finishing the host activity.
                NavHostFragment.findNavController((SecurityQuestion2Fragment) target).navigateUp();
                return;
            case 2:
                Intrinsics.checkNotNullParameter((PanelCodesFragment) target, "this$0");
                LinearLayout linearLayout = ((PanelCodesFragment) target).getBinding().fabMenu;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "fabMenu");
                boolean isVisible = ViewUtils.isVisible(linearLayout);
                // Closing an open menu is always allowed; opening it requires canModifyPanel,
                // otherwise the dismiss-only dialog below is shown instead.
                if (isVisible || ((PanelCodesFragment) target).getViewModel().getCanModifyPanel()) {
                    LinearLayout linearLayout2 = ((PanelCodesFragment) target).getBinding().fabMenu;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "fabMenu");
                    ViewUtils.setVisible(linearLayout2, !isVisible);
                    return;
                }
                Context requireContext = ((PanelCodesFragment) target).requireContext();
                RealTranslationService realTranslationService = ((PanelCodesFragment) target).getTranslationService();
                String resolveString = realTranslationService.resolveString(2131953450);
                String resolveString2 = realTranslationService.resolveString(2131953449);
                String resolveString3 = realTranslationService.resolveString(2131951727);
                new AlertDialog.Builder(requireContext).setTitle(resolveString).setMessage(resolveString2).setIcon(17301543).setNeutralButton(resolveString3, (DialogInterface.OnClickListener) null).show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter((WizardEditContactActivity) target, "this$0");
                ContactFormBindingBase binding = ((WizardEditContactActivity) target).getBinding();
                WizardEditContactActivity wizardEditContactActivity = (WizardEditContactActivity) target;
                ArrayList arrayList = wizardEditContactActivity.contacts;
                // A null contacts list means it was never assigned, and the branch throws an
                // uninitialized-property exception instead of deleting.
                if (arrayList != null) {
                    // Keep every contact except the one being edited.
                    Iterable<Contact> iterable = (Iterable) arrayList;
                    ArrayList arrayList2 = new ArrayList();
                    for (Contact contact : iterable) {
                        // Every contact with a matching dummy id is dropped, so duplicates go
                        // together; for example ids [1, 2, 2] with dummyId 2 leave [1].
                        if (contact.getDummyId() == wizardEditContactActivity.dummyId) {
                            continue;
                        }
                        arrayList2.add(contact);
                    }
                    ((WizardEditContactActivity) target).contacts = new ArrayList(arrayList2);
                    // In wizard mode the loader replaces the delete and done buttons, so neither
                    // can be tapped again while the delete runs.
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
                        // launchWhenCreated holds the block until the activity's lifecycle is at
                        // least CREATED.
                        LifecycleOwnerKt.getLifecycleScope(wizardEditContactActivity).launchWhenCreated((scope, continuation) -> ContactDeleteCoroutineKt.ContactDeleteCoroutine(wizardEditContactActivity, continuation));
                        return;
                    }
                    // Outside wizard mode the delete starts at once in the lifecycle scope, with
                    // no loader shown and the buttons left as they are.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wizardEditContactActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ContactDeleteLifecycleKt.ContactDeleteLifecycle(wizardEditContactActivity, continuation));
                    return;
                }
                // Reached only when contacts was never assigned; the call above always throws, so
                // the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("contacts");
                throw null;
            default:
                PhoneTypeJupiterSelector phoneTypeJupiterSelector = (PhoneTypeJupiterSelector) target;
                Intrinsics.checkNotNullParameter(phoneTypeJupiterSelector, "this$0");
                // Reports MOBILE as the selected phone type.
                phoneTypeJupiterSelector.returnSelectedType(PhoneType.MOBILE);
                return;
        }
    }
}
