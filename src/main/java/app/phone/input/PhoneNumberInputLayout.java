package app.phone.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ce.g_2;

import com.selvozo.view.PhoneNumberInputView;

import app.di.component.b_2;
import app.di.component.c_2;

/**
 * Owns one lazily built component manager that serves both b() and q().
 */
public abstract class PhoneNumberInputLayout extends ConstraintLayout implements c_2 {

	public PhoneNumberInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		// Injection happens only in the two-argument constructor and is skipped in edit-mode
		// previews. The three-argument constructor never injects.
		if (!isInEditMode() && !injected) {
			injected = true;
			PhoneNumberInputView view = (PhoneNumberInputView) this;
			// Requires that b() returns a PhoneNumberInputCallback and that this is a
			// PhoneNumberInputView.
			PhoneNumberInputCallback injector = (PhoneNumberInputCallback) b();
			injector.onPhoneNumberInput(view);
		}
	}

	/**
	 * Constructor for subclasses.
	 */
	public PhoneNumberInputLayout(
			@NonNull Context context,
			@Nullable AttributeSet attrs,
			int defStyle
	) {
		super(context, attrs, defStyle);
	}

	public g_2 componentManager;

	@Override
	@NonNull
	public final Object b() {
		// b() and q() share this lazy creation, so the manager is built on first use by either
		// one.
		if (componentManager == null) {
			componentManager = new g_2(this);
		}
		return componentManager.b();
	}

	@NonNull
	@Override
	public final b_2 q() {
		if (componentManager == null) {
			componentManager = new g_2(this);
		}
		return componentManager;
	}

	public boolean injected;

}
