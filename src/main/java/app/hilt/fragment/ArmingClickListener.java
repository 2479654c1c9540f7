/*
 * Routes a view click to one of four handlers selected by kind, casting target to the matching
 * type. Kind 0 sends a full-arm command and an Arm event through an arming view model, and kind 1
 * toggles a contacts screen's floating action menu, subject to a panel-permission check. Kind 2
 * submits a panel code edit, and any other kind flips a date picker's two-valued mode field and
 * refreshes the picker.
 */
package app.hilt.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.ArmingEventListener;
import app.session.RealTranslationService;
import app.settings.ui.SettingsViewModel;
import app.view.ViewUtils;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.selvozo.models.arming.ArmingEvent;
import com.selvozo.models.commands.ArmCommand;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ArmingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all go to the date picker
     * branch.
     */
    public final int kind;
    public final Object target;

    public ArmingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ArmingViewModel) this.target, "this$0");
                // Command and event are sent independently; a null handler skips only the command,
                // and a null listener skips only the event.
                ArmCommandHandler armCommandHandler = (ArmCommandHandler) ((ArmingViewModel) this.target).commandHandlerState.getValue();
                if (armCommandHandler != null) {
                    armCommandHandler.handle((ArmCommand) new ArmCommand.ArmFully(null, null, 3, null));
                }
                ArmingEventListener armingEventListener = (ArmingEventListener) ((ArmingViewModel) this.target).eventListenerState.getValue();
                if (armingEventListener != null) {
                    armingEventListener.onArmingEvent((ArmingEvent) ArmingEvent.Arm.INSTANCE);
                    return;
                }
                return;
            case 1:
                KProperty[] kPropertyArr = ContactsFragment.$$delegatedProperties;
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                LinearLayout linearLayout = contactsFragment.getBinding().fabMenu;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "fabMenu");
                // Closing an open menu is always allowed; opening it requires canModifyPanel,
                // otherwise a dialog with one dismiss button is shown and the menu stays hidden.
                boolean isVisible = ViewUtils.isVisible(linearLayout);
                if (isVisible || ((SettingsViewModel) contactsFragment.viewModel.getValue()).canModifyPanel()) {
                    LinearLayout linearLayout2 = contactsFragment.getBinding().fabMenu;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "fabMenu");
                    // Sets visibility to the opposite of the value read above, so a visible menu
                    // becomes hidden and a hidden one becomes visible.
                    ViewUtils.setVisible(linearLayout2, !isVisible);
                    return;
                }
                Context requireContext = contactsFragment.requireContext();
                RealTranslationService realTranslationService = (RealTranslationService) contactsFragment.getTranslationService();
                String resolveString = realTranslationService.resolveString(2131953450);
                String resolveString2 = realTranslationService.resolveString(2131953449);
                String resolveString3 = realTranslationService.resolveString(2131951727);
                new AlertDialog.Builder(requireContext).setTitle(resolveString).setMessage(resolveString2).setIcon(17301543).setNeutralButton(resolveString3, (DialogInterface.OnClickListener) null).show();
                return;
            case 2:
                EditPanelCodeActivity editPanelCodeActivity = (EditPanelCodeActivity) this.target;
                int i2 = EditPanelCodeActivity.ZERO;
                Intrinsics.checkNotNullParameter(editPanelCodeActivity, "this$0");
                editPanelCodeActivity.submit();
                return;
            default:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                materialDatePicker.i1.setEnabled(materialDatePicker.z0().E());
                materialDatePicker.g1.toggle();
                // V0 alternates: 1 becomes 0, and any other value, including 0, becomes 1.
                materialDatePicker.V0 = materialDatePicker.V0 == 1 ? 0 : 1;
                materialDatePicker.D0(materialDatePicker.g1);
                materialDatePicker.C0();
                return;
        }
    }
}
