package app.phone.input;

import Ce.l_2;

import O4.b_2;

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

import app.di.component.c_2;

import p2.m_2;

import ve.k;

/**
 * Kind selects the action. 0 sends ClickedWizard. 1 appends pin digit "4". 2 submits the security
 * question. Any other kind opens WizardContactsActivity from WizardContactsInfoActivity.
 */
public final class WizardClickListener implements View.OnClickListener {
	public WizardClickListener(@NonNull c_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public final int kind;
	public final c_2 target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			{
				int index = PhoneNumberInputView.DEFAULT_VALUE;
				PhoneNumberInputView view = (PhoneNumberInputView) target;

				k.g(view, "this$0");

				view.onEvent.invoke(PhoneNumberInputView.Event.ClickedWizard.INSTANCE);
			}
			break;
		case 1:
			{
				PinEntryFragment.Companion companion = PinEntryFragment.COMPANION;
				PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

				k.g(pinEntryFragment, "this$0");

				pinEntryFragment.appendDigit("4");
			}
			break;
		case 2:
			{
				l_2<Object>[] properties = SecurityQuestion1Fragment.propertyRefs;
				SecurityQuestion1Fragment fragment = (SecurityQuestion1Fragment) target;

				k.g(fragment, "this$0");

				SecurityQuestion1Binding binding = fragment.getBinding16();

				// A masked hint means no challenge has been entered yet
				boolean hintMatches = k.b(binding.challenge.getHint(), "●●●●●●●●●●");
				TextInputEditText challengeText1 = binding.challenge;
				// On the masked-hint path nothing is submitted. The click only calls updateHints
				// and focuses the challenge field, so a later click does the validation.
				if (hintMatches) {
					fragment.updateHints();
					challengeText1.requestFocus();
				} else {
					TextInputEditText answerText = binding.answer;
					k.f(answerText, "answer");
					k.f(challengeText1, "challenge");
					// Navigation happens only when validation passes. On failure the click ends
					// without navigating.
					if (FieldValidator.validate(answerText, challengeText1, fragment.getTranslationService())) {
						String challenge = EditTextUtils.getText(challengeText1);
						String answer = EditTextUtils.getText(answerText);
						m_2 navController = b_2.h(fragment);
						k.g(challenge, "challenge");
						k.g(answer, "answer");
						// getClass() throws NullPointerException when navController is null, so it
						// acts as a null check.
						navController.getClass();
						// The challenge and answer texts go into the bundle passed to destination
						// 2131297045, with no navigation options.
						Bundle bundle = new Bundle();
						bundle.putString("challenge", challenge);
						bundle.putString("answer", answer);
						navController.m(2131297045, bundle, null);
					}
				}
			}
			break;
		default:
			{
				int defaultType = WizardContactsInfoActivity.DEFAULT_TYPE;
				Context context = (WizardContactsInfoActivity) target;

				k.g(context, "this$0");

				context.startActivity(new Intent(context, WizardContactsActivity.class));
			}
			break;
		}
	}

}
