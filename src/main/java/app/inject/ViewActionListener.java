package app.inject;

import app.binding.ActivityStep3Binding;
import app.binding.LoaderButtonBindingBase;
import app.forms.focus.TermsFormBinder;
import app.inbox.MessageState;
import app.onboarding.listeners.SignUpStep3Continuation;
import app.ui.toolbar.EditTextUtils;
import fielderrors.FieldErrorDisplay;
import resources.ResourceProvider;
import validation.FieldValidator;
import views.ViewUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.home.inbox.message.CrowMessageFragment;
import com.selvozo.crow.home.inbox.message.MessageViewModel;
import com.selvozo.models.Body;
import com.selvozo.tc.ui.DiyInfoActivity;
import com.selvozo.tc.ui.registration.Step3Activity;
import com.selvozo.ui.widget.CustomArcButton;

import java.util.regex.Pattern;

import kotlin.Unit;

import no.boostai.sdk.UI.ChatViewFeedbackFragment;

/**
 * One click listener shared by several screens. type picks the branch, and target must be that
 * branch's screen, or the cast throws ClassCastException.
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
        switch (this.type) {
            case 0: {
                int i = DiyInfoActivity.initialFlags;
                DiyInfoActivity diyInfoActivity = (DiyInfoActivity) receiver;
                ve.k.g(diyInfoActivity, "this$0");
                LoaderButtonBindingBase loaderButtonBindingBase = (LoaderButtonBindingBase) ((he.j_2) diyInfoActivity.binding).getValue();
                // A missing "terms.diy" extra counts as false. When the extra is true, the
                // coroutine on the activity's lifecycle scope replaces continueFlow.
                if (diyInfoActivity.getIntent().getBooleanExtra("terms.diy", false)) {
                    Hf.H_2.e(diyInfoActivity).b(new DiyActivateVideoCoroutine(loaderButtonBindingBase, diyInfoActivity, null));
                } else {
                    diyInfoActivity.continueFlow();
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 1: {
                Ce.l_2<Object>[] delegates = CrowMessageFragment.delegatedProperties;
                CrowMessageFragment crowMessageFragment = (CrowMessageFragment) receiver;
                ve.k.g(crowMessageFragment, "this$0");
                // A null message state, body or URL turns the click into a no-op.
                MessageState messageState = (MessageState) ((MessageViewModel) crowMessageFragment.viewModel.getValue()).message.d();
                if (messageState != null) {
                    Body body = messageState.message;
                    if (body != null) {
                        String url = body.getUrl();
                        if (url != null) {
                            Uri uri = Uri.parse(url);
                            // Uri.parse does not validate the URL. If nothing handles ACTION_VIEW,
                            // startActivity throws ActivityNotFoundException.
                            crowMessageFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    }
                }
                return;
            }
            case 2: {
                int i2 = Step3Activity.DEFAULT_VALUE;
                Step3Activity step3Activity = (Step3Activity) receiver;
                ve.k.g(step3Activity, "this$0");
                ActivityStep3Binding binding = step3Activity.binding;
                // The binding must be set before clicks arrive. A null binding never returns
                // normally from this branch.
                if (binding == null) {
                    ve.k.k("binding");
                    throw null;
                }
                TextInputEditText emailInput1 = binding.emailInput1;
                ve.k.f(emailInput1, "emailInput1");
                TextInputEditText emailInput2 = binding.emailInput2;
                ve.k.f(emailInput2, "emailInput2");
                TextInputEditText password1Input = binding.password1Input;
                ve.k.f(password1Input, "password1Input");
                TextInputEditText password2Input = binding.password2Input;
                ve.k.f(password2Input, "password2Input");
                CheckBox checkbox = binding.checkbox;
                ve.k.f(checkbox, "checkbox");
                ResourceProvider resourceProvider = step3Activity.getResourceProvider();
                TermsFormBinder termsFormBinder = new TermsFormBinder(emailInput1, emailInput2, password1Input, password2Input, checkbox, resourceProvider);
                // The checks run in a fixed order and stop at the first failure, so at most one
                // new error shows: email format, email match, password rules, password match,
                // terms box.
                if (FieldValidator.isValid(emailInput1, resourceProvider) && FieldValidator.isValid(emailInput2, resourceProvider)) {
                    String text = EditTextUtils.getText(emailInput1);
                    String text2 = EditTextUtils.getText(emailInput2);
                    // The second email must equal the first. A mismatch marks only the second
                    // field.
                    if (!ve.k.b(text, text2)) {
                        FieldErrorDisplay.showError(emailInput2, 2131953155, resourceProvider);
                    } else {
                        FieldErrorDisplay.clearError(emailInput2);
                        String text3 = EditTextUtils.getText(password1Input);
                        // The password needs at least 8 characters, an upper-case letter, a lower-case letter and a digit.
                        int i3 = 2131952930;
                        // i3 keeps the weak-password message id unless every check passes, and 0
                        // means no error. Length counts UTF-16 chars, so "Abcdefg1" (8) passes and
                        // "Abcdef1" (7) fails.
                        if (text3.length() >= 8) {
                            // matches() on ".*X.*" means the text contains an X somewhere. \p{Lu}
                            // and \p{Ll} accept any Unicode letter such as "Ä", while \d accepts
                            // only 0-9.
                            Pattern upperCase = Pattern.compile(".*\\p{Lu}.*");
                            ve.k.f(upperCase, "compile(...)");
                            if (upperCase.matcher(text3).matches()) {
                                Pattern lowerCase = Pattern.compile(".*\\p{Ll}.*");
                                ve.k.f(lowerCase, "compile(...)");
                                if (lowerCase.matcher(text3).matches()) {
                                    Pattern digit = Pattern.compile(".*\\d.*");
                                    ve.k.f(digit, "compile(...)");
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
                            if (!ve.k.b(text4, text5)) {
                                FieldErrorDisplay.showError(password2Input, 2131952931, resourceProvider);
                            } else {
                                FieldErrorDisplay.clearError(password2Input);
                                // The terms box must be checked, and its background shows which
                                // state was hit.
                                if (checkbox.isChecked()) {
                                    checkbox.setBackgroundResource(2131034184);
                                    CustomArcButton customArcButton = binding.nextButton;
                                    ve.k.f(customArcButton, "nextButton");
                                    // The button is hidden and the loader shown before the sign-up
                                    // coroutine starts on the activity's lifecycle scope.
                                    ViewUtils.hide(customArcButton);
                                    Loader loader = binding.registerLoader;
                                    ve.k.f(loader, "registerLoader");
                                    ViewUtils.show(loader);
                                    // The values are read again here. The email comes from the
                                    // first field, which equals the second after the check above.
                                    String password = EditTextUtils.getText(password1Input);
                                    String email = EditTextUtils.getText(emailInput1);
                                    Hf.H_2.e(step3Activity).b(new SignUpStep3Continuation(step3Activity, email, password, binding, null));
                                } else {
                                    checkbox.setBackgroundResource(2131034342);
                                    // Duration 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(checkbox.getContext(), 2131953070, 0).show();
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ChatViewFeedbackFragment chatViewFeedbackFragment = (ChatViewFeedbackFragment) receiver;
                ve.k.g(chatViewFeedbackFragment, "this$0");
                boolean flag = chatViewFeedbackFragment.t0;
                fragments.D_2 feedbackListener = chatViewFeedbackFragment.s0;
                // With the flag set one listener call runs, otherwise two run in this order. A
                // null listener makes the click do nothing.
                if (flag) {
                    if (feedbackListener != null) {
                        feedbackListener.j();
                    }
                } else {
                    if (feedbackListener != null) {
                        feedbackListener.k();
                    }
                    if (feedbackListener != null) {
                        feedbackListener.t();
                    }
                }
                return;
            }
        }
    }
}
