/*
 * Next button of PasswordActivity. After the typed password passes the Af.u_2.F check, the intent
 * extras choose one of three exits. With "cmd_loader" the screen switches to a loading state and
 * works on the Command in "cmd". With "sync_loader" the Command and the password become a
 * CommandRequest for LoaderLongRunningActivity. Otherwise the activity returns result code 102.
 */
package app.inject;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.binding.PasswordScreenBinding;
import app.ui.toolbar.EditTextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.LoaderLongRunningActivity;
import com.selvozo.tc.ui.PasswordActivity;
import com.selvozo.ui.widget.CustomArcButton;

import command.Command;
import mapper.CommandMapper;
import request.CommandRequest;
import translation.TranslationService;
import views.ViewExtensions;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final PasswordScreenBinding binding;
    public final PasswordActivity activity;

    public PasswordSubmitClickListener(PasswordScreenBinding passwordScreenBinding, PasswordActivity passwordActivity) {
        this.binding = passwordScreenBinding;
        this.activity = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        PasswordActivity activity = this.activity;
        p.j_2 passwordInput = this.binding.passwordInput;
        TranslationService translationService = activity.getTranslationService();
        String password = passwordInput.getText().toString();
        // When Af.u_2.F returns true for the text, only the error is shown and the activity stays
        // open.
        if (Af.u_2.F(password)) {
            EditTextUtils.showError(passwordInput, 2131952929, translationService);
        } else {
            EditTextUtils.clearError(passwordInput);
            EditTextUtils.clearError(passwordInput);
            PasswordScreenBinding screenBinding = activity.getBinding();
            // cmd_loader is tested first, so an intent with both loader extras set to true takes
            // only this branch.
            if (activity.getIntent().getBooleanExtra("cmd_loader", false)) {
                CustomArcButton nextButton = screenBinding.nextButton;
                ViewExtensions.hide(nextButton);
                ImageView close = screenBinding.close;
                ViewExtensions.disable(close);
                TextInputEditText input = screenBinding.passwordInput;
                ViewExtensions.disable(input);
                Loader loader = screenBinding.passwordLoader;
                ViewExtensions.show(loader);
                Command command = (Command) activity.getIntent().getSerializableExtra("cmd");
                // The controls are already hidden and disabled before this check, so a missing
                // command finishes the activity while it is still in its loading state.
                if (command == null) {
                    activity.finish();
                } else {
                    // With a command present the activity is not finished here; the
                    // SubmitCommandCoroutine for it goes to Hf.H_2.e(activity).b.
                    Hf.H_2.e(activity).b(new SubmitCommandCoroutine(activity, command, null));
                }
            } else if (activity.getIntent().getBooleanExtra("sync_loader", false)) {
                // Defaults to 0 when the extra is absent, and is forwarded as the "msg" extra.
                int messageId = activity.getIntent().getIntExtra("sync_loader_msg", 0);
                Command command = (Command) activity.getIntent().getSerializableExtra("cmd");
                if (command != null) {
                    CommandRequest request = CommandMapper.toRequest(command, String.valueOf(activity.getBinding().passwordInput.getText()));
                    Intent intent = new Intent(activity, LoaderLongRunningActivity.class).putExtra("command", request)
                            .putExtra("msg", messageId);
                    // Forward the result of the loader to whoever started this activity
                    intent.setFlags(33554432);
                    activity.startActivity(intent);
                    // Passing 0 for both animations starts the loader screen without a transition.
                    activity.overridePendingTransition(0, 0);
                }
                activity.finish();
            } else {
                activity.setResult(102);
                activity.finish();
            }
        }
    }
}
