package app.settings.ui;

import app.binding.SecurityQuestion2Binding;

import Hf.H_2;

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

        // Nothing is validated here; every click starts a separate save coroutine holding this
        // binding and fragment.
        Hf.e_2.c(H_2.e(securityQuestion2Fragment), null, null,
                new SecurityQuestion2SaveCoroutine(binding, securityQuestion2Fragment, null), 3);
    }
}
