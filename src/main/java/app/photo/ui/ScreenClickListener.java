/*
 * One click listener shared by several screens, where the action code picks the behavior and the
 * type the target is cast to. Action 0 closes a photo activity, 1 validates and submits an
 * add-admin form, 2 validates a lock name and saves lock settings, and any other code hides the
 * work-phone row of a contact form. Each branch reads the target's binding or intent at click
 * time, so the target must already be set up when the click arrives.
 */
package app.photo.ui;

import app.binding.AbstractAddAdminBinding;
import app.binding.ContactFormBindingBase;
import databinding.LockSettingsBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import app.forms.errors.FieldErrorDisplay;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.models.Lock;
import com.selvozo.models.SoundLevel;
import com.selvozo.models.VolumeLevel;
import com.selvozo.tc.ui.photo.TakePhotoActivity;
import com.selvozo.tc.ui.scheduled.ScheduledAddAdmin;
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;
import com.selvozo.ui.widget.CustomArcButton;

import app.hilt.locks.SaveLockActionKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.scheduled.views.InviteAdminCoroutineKt;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import app.validation.FieldValidator;
import app.ui.toolbar.EditTextUtils;
import app.resources.ResourceProvider;
import app.views.ViewUtils;

public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    /**
     * The action must match the target's type; a mismatch shows up as a ClassCastException inside
     * onClick, not at construction.
     */
    public ScreenClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TakePhotoActivity takePhotoActivity = (TakePhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(takePhotoActivity, "this$0");
                takePhotoActivity.finish();
                break;
            case 1:
                ScheduledAddAdmin scheduledAddAdmin = (ScheduledAddAdmin) target;
                Intrinsics.checkNotNullParameter(scheduledAddAdmin, "this$0");
                AbstractAddAdminBinding binding = scheduledAddAdmin.binding;
                // Reading binding before it is assigned throws
                // UninitializedPropertyAccessException; the helper always throws, and throw null
                // only ends the branch for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText firstNameInput = binding.firstNameInput;
                Intrinsics.checkNotNullExpressionValue(firstNameInput, "firstNameInput");
                // Validation short-circuits: the last name is checked only if the first name
                // passed, and the phone only if both names passed, so one failing field stops the
                // submit.
                if (FieldValidator.validateField(firstNameInput, 2131952286, scheduledAddAdmin.getTranslationService())) {
                    TextInputEditText lastNameInput = binding.lastNameInput;
                    Intrinsics.checkNotNullExpressionValue(lastNameInput, "lastNameInput");
                    if (FieldValidator.validateField(lastNameInput, 2131952505, scheduledAddAdmin.getTranslationService())) {
                        TextInputEditText phoneInput = binding.mobileInput;
                        Intrinsics.checkNotNullExpressionValue(phoneInput, "phoneInput");
                        if (FieldValidator.validatePhone(phoneInput, scheduledAddAdmin.getTranslationService())) {
                            // The texts are read once here and captured by the coroutine, so later
                            // edits to the fields don't change what is submitted.
                            String firstName = EditTextUtils.getText(firstNameInput);
                            String lastName = EditTextUtils.getText(lastNameInput);
                            String phone = EditTextUtils.getText(phoneInput);
                            CustomArcButton doneButton = binding.doneButton;
                            Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");
                            // The done button is swapped for the loader before the invite
                            // coroutine is launched.
                            ViewUtils.hide(doneButton);
                            Loader inviteAdminLoader = binding.progressLoader;
                            Intrinsics.checkNotNullExpressionValue(inviteAdminLoader, "inviteAdminLoader");
                            ViewUtils.show(inviteAdminLoader);
                            // launchWhenCreated holds the invite block until the lifecycle is at
                            // least CREATED, and the block is cancelled along with the lifecycle
                            // scope.
                            LifecycleOwnerKt.getLifecycleScope(scheduledAddAdmin).launchWhenCreated((scope, continuation) ->
                                    InviteAdminCoroutineKt.inviteAdminCoroutine(scheduledAddAdmin, firstName, lastName, phone, binding, continuation));
                            break;
                        }
                    }
                }
                // Reached when any validator fails; nothing is hidden or launched then.
                break;
            case 2:
                LockSettingsActivity lockSettingsActivity = (LockSettingsActivity) target;
                Intrinsics.checkNotNullParameter(lockSettingsActivity, "this$0");
                LockSettingsBinding lockBinding = lockSettingsActivity.getBinding();
                TextInputEditText nameInput = lockBinding.labelText;
                Intrinsics.checkNotNullExpressionValue(nameInput, "name");
                ResourceProvider translationService = lockSettingsActivity.getTranslationService();
                String name = EditTextUtils.getText(nameInput);

                // The name must be non-empty, Latin-1 only and at most 12 characters long.
                int nameValid = (name.length() >= 1 && Pattern.matches("^[\0-\u00ff]*$", name)) ? 1 : 0;
                // Example: an empty name shows the first error, a name holding a character above
                // U+00FF shows the second, and "Garage" clears the error and continues.
                if (nameValid==0) {
                    FieldErrorDisplay.showError(nameInput, name.length() < 1 ? 2131952760 : 2131953373, translationService);
                }
                else {
                    FieldErrorDisplay.clearError(nameInput);
                }
                // Returning here skips the length check, so at most one error message appears per
                // click.
                if (nameValid==0) {
                    return;
                }
                // The text is read again from the field. Example: "FrontDoorLock1" (14 characters)
                // passes the pattern but fails here, and the error is shown with 12 as its
                // argument.
                if (EditTextUtils.getText(nameInput).length() > 12) {
                    FieldErrorDisplay.showError(nameInput, 2131952758, translationService, 12);
                    return;
                }
                else {
                    FieldErrorDisplay.clearError(nameInput);
                }
                FieldErrorDisplay.clearError(nameInput);

                TextInputEditText nameInput2 = lockBinding.labelText;
                Intrinsics.checkNotNullExpressionValue(nameInput2, "name");
                String lockName = EditTextUtils.getText(nameInput2);
                boolean autoLockEnabled = lockBinding.autoLockToggle.isOn();
                // ObjectRef gives the coroutine lambda a mutable holder; it starts as
                // SoundLevel.UNKNOWN and is replaced by the id of the selected VolumeLevel when
                // the dropdown's selection is one.
                ObjectRef objectRef = new ObjectRef();
                objectRef.element = SoundLevel.UNKNOWN;
                Object selectedItem = lockBinding.soundLevelDropDown.getSelectedItem();
                VolumeLevel volumeLevel = null;
                if (selectedItem instanceof VolumeLevel) {
                    volumeLevel = (VolumeLevel) selectedItem;
                }
                if (volumeLevel != null) {
                    objectRef.element = volumeLevel.getId();
                }
                // Without an "extra_lock" extra, or with a null serial, the save runs with an
                // empty serial.
                Lock parcelableExtra = lockSettingsActivity.getIntent().getParcelableExtra("extra_lock");
                String serial;
                if (parcelableExtra == null || (serial = parcelableExtra.getSerial()) == null) {
                    serial = "";
                }
                String lockSerial = serial;
                // All values are captured before launch, and the save runs in the activity's
                // lifecycle scope, so it is cancelled if the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lockSettingsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                        SaveLockActionKt.saveLockAction(lockBinding, lockSettingsActivity, lockName, lockSerial, objectRef, autoLockEnabled, continuation));
                break;
            // Any action other than 0, 1 and 2 lands here: the work row is hidden, its field
            // emptied and the add button shown; ViewClickListener's action 3 hides a
            // ContactFormBindingBase's add button when only one phone row is visible.
            default:
                ContactFormBindingBase binding2 = (ContactFormBindingBase) this.target;
                LinearLayout workRow = binding2.workRow;
                Intrinsics.checkNotNullExpressionValue(workRow, "workRow");
                ViewUtils.hide(workRow);
                binding2.workField.setText("");
                LinearLayout addButton2 = binding2.addButton;
                Intrinsics.checkNotNullExpressionValue(addButton2, "addButton");
                ViewUtils.show(addButton2);
                break;
        }
    }
}
