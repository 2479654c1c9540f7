/*
 * Handles the positive button of the forget-network dialog. It starts disconnectFromWifi in the
 * settings view model's scope and observes the outcome on the settings fragment's view lifecycle.
 */
package app.settings.wifi;

import inputs.PropertyInputs;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetConfirmListener implements DialogInterface.OnClickListener {
    public final WifiSettingsFragment fragment;

    public ForgetConfirmListener(WifiSettingsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WifiSettingsFragment.Companion companion = WifiSettingsFragment.Companion;
        WifiSettingsFragment wifiSettingsFragment = this.fragment;
        // Throws if the captured fragment reference is null.
        Intrinsics.checkNotNullParameter(wifiSettingsFragment, "this$0");
        WifiViewModel viewModel = wifiSettingsFragment.getViewModel();
        // A fresh LiveData is made on each click, and the coroutine writes its result into it.
        // LiveData hands its latest value to each new active observer, so a value set before
        // observe runs is still seen.
        MutableLiveData mutableLiveData = new MutableLiveData();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DisconnectFromWifiCoroutineKt.disconnectFromWifi(viewModel, mutableLiveData, continuation));
        mutableLiveData.observe(wifiSettingsFragment.getViewLifecycleOwner(), new WifiSettingsFragment.ObserverDelegate(new PropertyInputs(wifiSettingsFragment, 3)));
    }
}
