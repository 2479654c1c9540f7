/*
 * Routes one click, by the kind fixed at construction, to a phone-input event, a PIN digit, a
 * security-question submit or a wizard screen. The security-question branch is the only one with
 * several steps. It first checks whether the challenge field still shows its masked hint, and if
 * so refreshes the hints and focus. Otherwise it validates both fields before navigating with
 * their text.
 */
package app.phone.input;

import androidx.navigation.fragment.NavHostFragment;

import app.binding.SecurityQuestion1Binding;
import app.hilt.fragment.PinEntryFragment;
import app.ui.toolbar.EditTextUtils;
import app.validation.FieldValidator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.tc.ui.settings.SecurityQuestion1Fragment;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import com.selvozo.tc.ui.wizard.WizardContactsInfoActivity;
import com.selvozo.view.PhoneNumberInputView;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects the action. 0 sends ClickedRemoveButton (the remove button). 1 appends pin digit "4". 2 submits the security
 * question. Any other kind opens WizardContactsActivity from WizardContactsInfoActivity.
 */
public final class WizardClickListener implements View.OnClickListener {
	public WizardClickListener(@NonNull Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			{
				PhoneNumberInputView view = (PhoneNumberInputView) target;

				Intrinsics.checkNotNullParameter(view, "this$0");

				// Only the event is sent; the handler set on the view decides what removing means.
				view.getOnEvent().invoke(PhoneNumberInputView.PhoneInputEvent.ClickedRemoveButton.INSTANCE);
			}
			break;
		case 1:
			{
				PinEntryFragment.Companion companion = PinEntryFragment.Companion;
				PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

				Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");

				pinEntryFragment.appendDigit("4");
			}
			break;
		case 2:
			{
				SecurityQuestion1Fragment fragment = (SecurityQuestion1Fragment) target;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				SecurityQuestion1Binding binding = fragment.getBinding();

				// A masked hint means no challenge has been entered yet
				boolean hintMatches = Intrinsics.areEqual(binding.challenge.getHint(), "●●●●●●●●●●");
				TextInputEditText challengeText1 = binding.challenge;
				// In this case no validation or navigation happens. After the hints are updated,
				// focus moves to the challenge field.
				if (hintMatches) {
					fragment.updateHints();
					challengeText1.requestFocus();
				} else {
					TextInputEditText answerText = binding.answer;
					Intrinsics.checkNotNullExpressionValue(answerText, "answer");
					Intrinsics.checkNotNullExpressionValue(challengeText1, "challenge");
					// Validation uses the fragment's translation service. If it returns false, the
					// click ends without navigating.
					if (FieldValidator.validate(answerText, challengeText1, fragment.getTranslationService())) {
						String challenge = EditTextUtils.getText(challengeText1);
						String answer = EditTextUtils.getText(answerText);
						NavController navController = NavHostFragment.findNavController(fragment);
						Intrinsics.checkNotNullParameter(challenge, "challenge");
						Intrinsics.checkNotNullParameter(answer, "answer");
						navController.getClass();
						// Both strings go into a new Bundle under the keys "challenge" and
						// "answer", and the navigate call passes no navigation options.
						Bundle bundle = new Bundle();
						bundle.putString("challenge", challenge);
						bundle.putString("answer", answer);
						navController.navigate(2131297045, bundle, null);
					}
				}
			}
			break;
		default:
			{
				int defaultType = WizardContactsInfoActivity.DEFAULT_TYPE;
				Context context = (WizardContactsInfoActivity) target;

				Intrinsics.checkNotNullParameter(context, "this$0");

				// The info activity starts the contacts activity and is not finished here, so it
				// remains beneath the new screen.
				context.startActivity(new Intent(context, WizardContactsActivity.class));
			}
			break;
		}
	}

}
