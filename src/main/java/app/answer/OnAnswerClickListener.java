package app.answer;

import android.content.Intent;
import android.view.View;

import app.binding.WizardQuestion1Binding;
import app.ui.toolbar.EditTextUtils;
import app.validation.FieldValidator;

import com.selvozo.tc.ui.wizard.WizardQuestion1Activity;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;

/**
 * The next button of the wizard's first security question step (kind 2, the only kind passed):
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
