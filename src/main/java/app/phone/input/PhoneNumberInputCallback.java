package app.phone.input;

import androidx.annotation.NonNull;

import com.selvozo.view.PhoneNumberInputView;

/**
 * Callback interface used to inject into subclasses of {@link PhoneNumberInputLayout}.
 */
public interface PhoneNumberInputCallback {
	/**
	 * PhoneNumberInputLayout's two-argument constructor calls this once, outside edit mode.
	 */
	void onPhoneNumberInput(@NonNull PhoneNumberInputView view);
}
