/*
 * Connect button of the Wi-Fi connect dialog. It checks the password field against the network's
 * encryption type. It then either starts connectToWifi in the settings view model and closes the
 * dialog, or shows an error on the password container.
 */
package app.settings.wifi;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding.WifiConnectBinding;
import inputs.PropertyInputs;
import app.session.RealTranslationService;
import android.text.TextUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectClickListener implements View.OnClickListener {
    public final WifiConnectBinding binding;
    /**
     * The network chosen in the list; its encryption type decides whether a password is required.
     */
    public final WifiClientModel component;
    public final WifiConnectFragment fragment;
    /**
     * Parent settings fragment that owns the view model and the lifecycle the result is observed
     * on.
     */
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
        // Encryption type 0 lets an empty password through, and any other type needs text. For
        // example, type 0 with "" connects, while a nonzero type with "" shows the error.
        if (component2.getEncryptionType() == 0 || !TextUtils.isEmpty(password)) {
            WifiViewModel viewModel = wifiSettingsFragment.getViewModel();
            MutableLiveData mutableLiveData = new MutableLiveData();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectToWifiCoroutineKt.connectToWifi(viewModel, mutableLiveData, component2, password, continuation));
            // Observed on the settings fragment, not on this dialog, because the dialog is
            // dismissed right after and its view lifecycle would stop delivering the result.
            mutableLiveData.observe(wifiSettingsFragment.getViewLifecycleOwner(), new WifiSettingsFragment.ObserverDelegate(new PropertyInputs(wifiSettingsFragment, 3)));
            wifiConnectFragment.dismiss();
            return;
        }
        RealTranslationService realTranslationService = wifiConnectFragment.translationService;
        if (realTranslationService != null) {
            // error text for a secured network without a password
            String str = realTranslationService.resolveString(2131952929);
            wifiConnectBinding.passwordContainer.setError(str);
            return;
        }
        // Reached only when the lateinit translationService was never set. This call always
        // throws, so the throw below is never hit.
        Intrinsics.throwUninitializedPropertyAccessException("translationService");
        throw null;
    }
}
