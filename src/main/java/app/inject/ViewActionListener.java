/*
 * Click handler for the registration's third step. It checks, in order, the two email fields, the
 * password, its repeat and the terms checkbox, and stops at the first failing check with an error
 * on that field. Only when all checks pass does it swap the next button for a loader. It then
 * starts the sign-up call in a coroutine bound to the activity's lifecycle.
 */
package app.inject;

import app.binding.ActivityStep3Binding;
import app.forms.focus.TermsFormBinder;
import app.onboarding.listeners.SignUpStep3ContinuationKt;
import app.ui.toolbar.EditTextUtils;
import app.forms.errors.FieldErrorDisplay;
import app.resources.ResourceProvider;
import app.validation.FieldValidator;
import app.views.ViewUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.registration.Step3Activity;
import com.selvozo.ui.widget.CustomArcButton;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The registration's third step (Step3Activity, type 2): the target must be that screen, or the
 * cast throws ClassCastException. The shrinker's other types (DiyInfoActivity, CrowMessageFragment
 * and the chat SDK's feedback fragment, over names no file has; those screens set their own
 * listeners) are gone.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.target;
        // Only type 2 has a case; with any other type, a click does nothing.
        switch (this.type) {
            case 2: {
                Step3Activity step3Activity = (Step3Activity) receiver;
                ActivityStep3Binding binding = step3Activity.binding;
                TextInputEditText emailInput1 = binding.emailInput1;
                TextInputEditText emailInput2 = binding.emailInput2;
                TextInputEditText password1Input = binding.password1Input;
                TextInputEditText password2Input = binding.password2Input;
                CheckBox checkbox = binding.checkbox;
                ResourceProvider resourceProvider = step3Activity.getTranslationService();
                TermsFormBinder termsFormBinder = new TermsFormBinder(emailInput1, emailInput2, password1Input, password2Input, checkbox, resourceProvider);
                // The && short-circuits, so the second email is validated only if the first
                // passes. If either fails, this click ends with no further checks.
                if (FieldValidator.validateEmail(emailInput1, resourceProvider) && FieldValidator.validateEmail(emailInput2, resourceProvider)) {
                    String text = EditTextUtils.getText(emailInput1);
                    String text2 = EditTextUtils.getText(emailInput2);
                    // Both addresses must be identical strings as getText returns them; otherwise
                    // the error goes on the second field.
                    if (!text.equals(text2)) {
                        FieldErrorDisplay.showError(emailInput2, 2131953155, resourceProvider);
                    } else {
                        FieldErrorDisplay.clearError(emailInput2);
                        String text3 = EditTextUtils.getText(password1Input);
                        // The password needs at least 8 characters, an upper-case letter, a lower-case letter and a digit.
                        int i3 = 2131952930;
                        // i3 starts as the error resource and becomes 0 only when all four checks
                        // pass. For example, "abcdefg1" has length 8, a lower-case letter and a
                        // digit but no upper-case letter, so the error stays. "Abcdefg1" passes,
                        // and "Ab1" fails on length alone.
                        if (text3.length() >= 8) {
                            // matches() must cover the whole string, so each pattern is wrapped in
                            // .* to find the character class anywhere in it.
                            Pattern upperCase = Pattern.compile(".*\\p{Lu}.*");
                            if (upperCase.matcher(text3).matches()) {
                                Pattern lowerCase = Pattern.compile(".*\\p{Ll}.*");
                                if (lowerCase.matcher(text3).matches()) {
                                    Pattern digit = Pattern.compile(".*\\d.*");
                                    if (digit.matcher(text3).matches()) {
                                        i3 = 0;
                                    }
                                }
                            }
                        }
                        if (i3 != 0) {
                            FieldErrorDisplay.showError(password1Input, i3, resourceProvider);
                        } else {
                            FieldErrorDisplay.clearError(password1Input);
                            String text4 = EditTextUtils.getText(password1Input);
                            String text5 = EditTextUtils.getText(password2Input);
                            // The repeat is compared only after the password itself passes; a
                            // mismatch puts the error on password2Input.
                            if (!text4.equals(text5)) {
                                FieldErrorDisplay.showError(password2Input, 2131952931, resourceProvider);
                            } else {
                                FieldErrorDisplay.clearError(password2Input);
                                // The checkbox is the last gate; its background is set in both
                                // branches to mark pass or fail.
                                if (checkbox.isChecked()) {
                                    checkbox.setBackgroundResource(2131034184);
                                    CustomArcButton customArcButton = binding.nextButton;
                                    // Swaps the next button for the loader before submitting, so
                                    // the screen shows progress while the request runs.
                                    ViewUtils.hide(customArcButton);
                                    Loader loader = binding.registerLoader;
                                    ViewUtils.show(loader);
                                    // Email and password are read into locals here, so the
                                    // coroutine uses the values from this click.
                                    String password = EditTextUtils.getText(password1Input);
                                    String email = EditTextUtils.getText(emailInput1);
                                    // EmptyCoroutineContext adds nothing, so the call runs on the
                                    // lifecycle scope's own dispatcher and is cancelled if the
                                    // activity is destroyed.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(step3Activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> SignUpStep3ContinuationKt.submitSignUpStep3(step3Activity, email, password, binding, continuation));
                                } else {
                                    checkbox.setBackgroundResource(2131034342);
                                    Toast.makeText(checkbox.getContext(), 2131953070, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
