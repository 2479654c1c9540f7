package app.settings.wifi;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding.WifiConnectBinding;
import app.panel2.FragmentLambda;
import app.session.RealTranslationService;
import app.text.StringUtils;

import coroutines.CoroutineBuilders;

import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connect button of the connect dialog. It checks the password, then starts the connect in the
 * settings view model and observes the result on the settings fragment.
 */
public final class WifiConnectClickListener implements View.OnClickListener {
    public final WifiConnectBinding binding;
    public final WifiClientModel component;
    public final WifiConnectFragment fragment;
    public final WifiSettingsFragment settingsFragment;

    public WifiConnectClickListener(WifiConnectBinding binding2, WifiClientModel component2, WifiConnectFragment fragment2, WifiSettingsFragment settingsFragment2) {
        this.binding = binding2;
        this.component = component2;
        this.fragment = fragment2;
        this.settingsFragment = settingsFragment2;
    }

    @Override
    public final void onClick(View view) {
        WifiConnectFragment.Companion companion = WifiConnectFragment.Companion;
        WifiConnectFragment wifiConnectFragment = this.fragment;
        WifiConnectBinding wifiConnectBinding = this.binding;
        WifiClientModel component2 = this.component;
        WifiSettingsFragment wifiSettingsFragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(wifiConnectFragment, "this$0");
        String password = String.valueOf(wifiConnectBinding.passwordInput.getText());
        // An encryption type of 0 connects with whatever was typed, even nothing. Any other type
        // needs a non-empty password, or it shows the error below.
        if (component2.encryptionType == 0 || !StringUtils.isEmpty(password)) {
            WifiViewModel viewModel = (WifiViewModel) wifiSettingsFragment.viewModel.getValue();
            MutableLiveData mutableLiveData = new MutableLiveData();
            // The connect runs in the view model's scope, so it is not tied to this dialog's
            // lifecycle. Its result comes back through mutableLiveData.
            CoroutineBuilders.launchWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new ConnectToWifiCoroutine(viewModel, mutableLiveData, component2, password, null), 3);
            // This uses the settings fragment's view lifecycle, so the observer is removed when
            // that view is destroyed.
            mutableLiveData.observe(wifiSettingsFragment.getViewLifecycleOwner(), new WifiSettingsFragment.ObserverDelegate(new FragmentLambda(wifiSettingsFragment, 3)));
            wifiConnectFragment.dismiss();
            return;
        }
        // translationService must be injected before any click. If it is null, the call below
        // throws instead of showing the error.
        RealTranslationService realTranslationService = wifiConnectFragment.translationService;
        if (realTranslationService != null) {
            // error text for a secured network without a password
            String str = realTranslationService.resolveString(2131952929);
            wifiConnectBinding.passwordContainer.setError(str);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("translationService");
        throw null;
    }
}
