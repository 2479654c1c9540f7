/*
 * Handles three kinds of click: a PIN pad key that appends 0, back navigation from a directions
 * screen, and adding a contact in the contacts wizard. The add branch checks the current type's
 * contact count against a per-type limit. Under the limit it opens the contact editor in wizard
 * mode with the listed contacts plus the other contacts serialized to JSON; at or over it, a toast
 * is shown instead.
 */
package app.hilt.fragment;

import android.content.Intent;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import androidx.navigation.fragment.NavHostFragment;
import app.ui3.MediaHelper;
import app.wizard.ContactInstanceFilter;

import com.selvozo.models.util.Json;
import com.selvozo.tc.ui.settings.DirectionsFragment;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class WizardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WizardClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (kind) {
            case 0:
                PinEntryFragment.Companion companion = PinEntryFragment.Companion;
                PinEntryFragment pinEntryFragment = (PinEntryFragment) target;
                Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");
                pinEntryFragment.appendDigit("0");
                return;
            case 1:
                Intrinsics.checkNotNullParameter((DirectionsFragment) target, "this$0");
                NavHostFragment.findNavController((DirectionsFragment) target).navigateUp();
                return;
            default:
                int i2 = WizardContactsActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter((WizardContactsActivity) target, "this$0");
                // onlyType is both the key for the limit lookup and the contact type sent to the
                // editor.
                int i3 = ((WizardContactsActivity) target).onlyType;
                // Maximum number of contacts for this type; 4 when the type has no entry.
                Integer num = ((WizardContactsActivity) target).typeMap.get(Integer.valueOf(i3));
                if (num != null) {
                    i = num.intValue();
                } else {
                    i = 4;
                }
                ArrayList arrayList = ((WizardContactsActivity) target).myContacts;
                // A null myContacts means it was never assigned, and the branch throws instead of
                // comparing.
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContacts");
                    throw null;
                } else if (arrayList.size() < i) {
                    List itemList = ((WizardContactsActivity) target).getBinding().contactsList.getAdapter().getItemList();
                    Intrinsics.checkNotNullExpressionValue(itemList, "getItemList(...)");
                    // Keeps only adapter items that pass ContactInstanceFilter, then appends
                    // otherContacts, so the editor gets both lists in that order.
                    Sequence filter = SequencesKt.filter(CollectionsKt.asSequence((Iterable) itemList), ContactInstanceFilter.INSTANCE);
                    ArrayList arrayList2 = ((WizardContactsActivity) target).otherContacts;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("otherContacts");
                        throw null;
                    }
                    List list = SequencesKt.toList(SequencesKt.plus(filter, (Iterable) arrayList2));
                    Json json = Json.INSTANCE;
                    // The editor receives the combined list as JSON, the contact type, and a
                    // wizard mode flag set to true.
                    Intent putExtra = new Intent((WizardContactsActivity) target, WizardEditContactActivity.class).putExtra("com.selvozo.intent.extra.contacts_json", json.serialize(list)).putExtra("com.selvozo.intent.extra.contact_type", i3).putExtra("com.selvozo.intent.extra.wizard_mode", true);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    ((WizardContactsActivity) target).startActivityForResult(putExtra, 1);
                    ((WizardContactsActivity) target).overridePendingTransition(0, 0);
                    return;
                } else {
                    // The limit is reached, so no editor opens and only a toast is shown.
                    MediaHelper.INSTANCE.showToast((WizardContactsActivity) target, 2131953592, ((WizardContactsActivity) target).getTranslationService());
                    return;
                }
        }
    }
}
