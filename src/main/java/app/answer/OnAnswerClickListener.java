package app.answer;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.binding.WizardQuestion1Binding;
import app.ui.toolbar.EditTextUtils;
import app.validation.FieldValidator;

import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.wizard.WizardQuestion1Activity;

import contacts.ContactPicker;
import permission.PermissionsKt;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;

/**
 * Kind 1: ScheduledChangeContact's device contact pick. Otherwise (kind 2) the next button of the
 * wizard's first security question step:
 * when the answer and the challenge are both filled in, the second step opens with them as its
 * extras; otherwise the validator marks the empty fields.
 */
public final class OnAnswerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OnAnswerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // ScheduledChangeContact's "pick from the device's contacts": the picker opens once the
            // contacts permission is held; else it is asked for (request code 2, whose result opens
            // the picker).
            ScheduledChangeContact screen = (ScheduledChangeContact) target;
            if (PermissionsKt.hasContactPermission(screen)) {
                ContactPicker.launch(screen, null);
            } else {
                screen.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
            }
            return;
        }
        WizardQuestion1Activity activity = (WizardQuestion1Activity) target;
        WizardQuestion1Binding binding = activity.getBinding();
        if (FieldValidator.validate(binding.answer, binding.challenge, activity.getTranslationService())) {
            Intent intent = new Intent(activity, WizardQuestion2Activity.class);
            intent.putExtra("com.selvozo.intent.extra.challenge", EditTextUtils.getText(binding.challenge));
            intent.putExtra("com.selvozo.intent.extra.answer", EditTextUtils.getText(binding.answer));
            activity.startActivity(intent);
        }
    }
}
