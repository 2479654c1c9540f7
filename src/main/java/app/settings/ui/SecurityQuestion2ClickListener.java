/*
 * Click handler for the second security-question screen. It does no checks of its own and starts
 * changeSecurityQuestion with the binding and fragment in a coroutine.
 */
package app.settings.ui;

import app.binding.SecurityQuestion2Binding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;

public final class SecurityQuestion2ClickListener implements View.OnClickListener {
    public final SecurityQuestion2Fragment fragment;
    public final SecurityQuestion2Binding binding;

    public SecurityQuestion2ClickListener(SecurityQuestion2Fragment securityQuestion2Fragment, SecurityQuestion2Binding securityQuestion2Binding) {
        this.fragment = securityQuestion2Fragment;
        this.binding = securityQuestion2Binding;
    }

    @Override
    public final void onClick(View view) {
        SecurityQuestion2Fragment securityQuestion2Fragment = this.fragment;

        // Every click launches a new coroutine on the fragment's lifecycle scope. That coroutine
        // is cancelled if the fragment is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(securityQuestion2Fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ChangeSecurityQuestionCoroutineKt.changeSecurityQuestion(binding, securityQuestion2Fragment, continuation));
    }
}
