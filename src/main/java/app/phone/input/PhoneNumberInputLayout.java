package app.phone.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvozo.view.PhoneNumberInputView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Owns one lazily built component manager that serves both generatedComponent() and componentManager().
 */
public abstract class PhoneNumberInputLayout extends ConstraintLayout implements GeneratedComponentManagerHolder {

	public PhoneNumberInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		// Injection happens only in the two-argument constructor and is skipped in edit-mode
		// previews. The three-argument constructor never injects.
		if (!isInEditMode() && !injected) {
			injected = true;
			PhoneNumberInputView view = (PhoneNumberInputView) this;
			// Requires that generatedComponent() returns a PhoneNumberInputCallback and that this is a
			// PhoneNumberInputView.
			PhoneNumberInputCallback injector = (PhoneNumberInputCallback) generatedComponent();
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

	public ViewComponentManager componentManager;

	@Override
	@NonNull
	public final Object generatedComponent() {
		// generatedComponent() and componentManager() share this lazy creation, so the manager is built on first use by either
		// one.
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager.generatedComponent();
	}

	@NonNull
	@Override
	public final GeneratedComponentManager<?> componentManager() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager;
	}

	public boolean injected;

}
