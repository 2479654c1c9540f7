/*
 * Handles two unrelated clicks chosen by kind. Kind 0 reports a country-code click through the
 * phone input view's onEvent callback, and every other kind appends the digit "3" to the PIN entry
 * fragment.
 */
package app.phone.input;

import app.hilt.fragment.PinEntryFragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvozo.view.PhoneNumberInputView;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneKeypadClickListener implements View.OnClickListener {
	public PhoneKeypadClickListener(@NonNull Object target, int kind) {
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
				int index = PhoneNumberInputView.DEFAULT_VALUE;
				PhoneNumberInputView view = (PhoneNumberInputView) target;

				Intrinsics.checkNotNullParameter(view, "this$0");

				// The view does not act on the click itself. Whatever handler was set as onEvent
				// receives the ClickedCountryCode singleton.
				view.onEvent.invoke(PhoneNumberInputView.Event.ClickedCountryCode.INSTANCE);
			}
			break;
		default:
			{
				PinEntryFragment.Companion companion = PinEntryFragment.Companion;
				PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

				Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");

				pinEntryFragment.appendDigit("3");
			}
			break;
		}
	}

}
