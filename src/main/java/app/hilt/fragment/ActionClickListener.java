/*
 * Dispatches a view click to one of four handlers chosen by the integer kind given at
 * construction, casting target to the type that handler expects. Kind 0 sends a partial-arm
 * command and event through an arming view model's state holders, and kind 1 launches a
 * contact-persons update in a settings view model's scope. Kind 2 submits a panel code edit, and
 * any other kind validates a user form and starts an invite coroutine. Nothing checks that kind
 * and target's type match when the listener is built, so a mismatch fails with a
 * ClassCastException at click time.
 */
package app.hilt.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.widget.ArmingEventListener;
import app.binding.AbstractRegistrationBinding;
import app.session.RealTranslationService;
import app.settings.ui.SetContactPersonsContinuation;
import app.settings.ui.SettingsViewModel;
import app.ui.toolbar.EditTextUtils;
import app.ui.users.InviteUserContinuation;
import app.validation.FieldValidator;
import app.view.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.models.arming.ArmingEvent;
import com.selvozo.models.commands.ArmCommand;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;
import com.selvozo.ui.widget.CustomArcButton;

import coroutines.CoroutineBuilders;
import coroutines.LifecycleScopes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 goes to the user-details
     * branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what kind expects.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ArmingViewModel) this.target, "this$0");
                // Either state holder may be empty, and each step is skipped on its own when its
                // value is null, so the event can still be reported when no command handler is
                // set.
                ArmCommandHandler armCommandHandler = (ArmCommandHandler) ((ArmingViewModel) this.target).commandHandlerState.getValue();
                if (armCommandHandler != null) {
                    armCommandHandler.handle((ArmCommand) new ArmCommand.ArmPartial(null, null, 3, null));
                }
                ArmingEventListener armingEventListener = (ArmingEventListener) ((ArmingViewModel) this.target).eventListenerState.getValue();
                if (armingEventListener != null) {
                    armingEventListener.onArmingEvent((ArmingEvent) ArmingEvent.ArmPartial.INSTANCE);
                    return;
                }
                return;
            case 1:
                KProperty[] kPropertyArr = ContactsFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter((ContactsFragment) this.target, "this$0");
                SettingsViewModel settingsViewModel = (SettingsViewModel) ((ContactsFragment) this.target).viewModel.getValue();
                // The update runs asynchronously in the view model's scope, so onClick returns
                // before the contacts are saved, and clearing the view model cancels the work.
                CoroutineBuilders.launchWithDefaults(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SetContactPersonsContinuation(settingsViewModel, null), 3);
                return;
            case 2:
                EditPanelCodeActivity editPanelCodeActivity = (EditPanelCodeActivity) this.target;
                int i2 = EditPanelCodeActivity.ZERO;
                Intrinsics.checkNotNullParameter(editPanelCodeActivity, "this$0");
                editPanelCodeActivity.submit();
                return;
            default:
                UserDetailsActivity userDetailsActivity = (UserDetailsActivity) this.target;
                int i3 = UserDetailsActivity.ZERO;
                Intrinsics.checkNotNullParameter(userDetailsActivity, "this$0");
                AbstractRegistrationBinding binding = userDetailsActivity.getBinding();
                // When the panel cannot be modified, a dialog with a single dismiss-only button is
                // shown and nothing is validated or sent.
                if (!userDetailsActivity.panelModifiable) {
                    RealTranslationService realTranslationService = (RealTranslationService) userDetailsActivity.getTranslationService();
                    String resolveString = realTranslationService.resolveString(2131953450);
                    String resolveString2 = realTranslationService.resolveString(2131953449);
                    String resolveString3 = realTranslationService.resolveString(2131951727);
                    new AlertDialog.Builder(userDetailsActivity).setTitle(resolveString).setMessage(resolveString2).setIcon(17301543).setNeutralButton(resolveString3, (DialogInterface.OnClickListener) null).show();
                    return;
                }
                TextInputEditText textInputEditText = binding.input1;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "firstNameInput");
                // Checks run in the order first name, last name, phone, and the first failure ends
                // the chain, so later fields are not validated on that click.
                if (FieldValidator.validateField(textInputEditText, 2131952286, userDetailsActivity.getTranslationService())) {
                    TextInputEditText textInputEditText2 = binding.input2;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText2, "lastNameInput");
                    if (FieldValidator.validateField(textInputEditText2, 2131952505, userDetailsActivity.getTranslationService())) {
                        TextInputEditText textInputEditText3 = binding.input3;
                        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "phoneInput");
                        if (FieldValidator.validatePhone(textInputEditText3, userDetailsActivity.getTranslationService())) {
                            TextInputEditText textInputEditText4 = binding.input1;
                            Intrinsics.checkNotNullExpressionValue(textInputEditText4, "firstNameInput");
                            // Values are read trimmed only after all three checks pass, so
                            // surrounding whitespace never reaches the invite.
                            String trimmedText = EditTextUtils.getTrimmedText(textInputEditText4);
                            String trimmedText2 = EditTextUtils.getTrimmedText(textInputEditText2);
                            String trimmedText3 = EditTextUtils.getTrimmedText(textInputEditText3);
                            CustomArcButton customArcButton = binding.button;
                            Intrinsics.checkNotNullExpressionValue(customArcButton, "doneButton");
                            // The done button is swapped for the loader and permissions are hidden
                            // before launching, so the button cannot be tapped again while the
                            // invite runs; this click does not restore them.
                            ViewUtils.hide(customArcButton);
                            Loader loader = binding.loader1;
                            Intrinsics.checkNotNullExpressionValue(loader, "saveUserLoader");
                            ViewUtils.show(loader);
                            userDetailsActivity.setPermissionVisibility(false);
                            // The invite runs in the activity's lifecycle scope with the trimmed
                            // names, the phone and the binding, so it is tied to the activity's
                            // lifetime.
                            LifecycleScopes.getLifecycleScope(userDetailsActivity).launch(new InviteUserContinuation(userDetailsActivity, trimmedText, trimmedText2, trimmedText3, binding, null));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
