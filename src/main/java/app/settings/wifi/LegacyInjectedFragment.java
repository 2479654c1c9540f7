/*
 * Hilt base for the Wi-Fi settings screen, built on BaseFlowFragment. It wraps the context once on
 * attach and serves that wrapper from both getContext and the inflater. It injects itself as a
 * WifiSettingsFragment through injectOnce.
 */
package app.settings.wifi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LegacyInjectedFragment extends BaseFlowFragment {
    public ContextWrapper contextWrapper2;
    public boolean contextWrapperNeeded;
    public boolean injected17 = false;

    public LegacyInjectedFragment() {
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the fix flag did not ask to keep the
        // wrapper.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper2;
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are set together on the first call; later calls change nothing.
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity, since the cached wrapper would still point
        // at the first one.
        Preconditions.checkState(this.contextWrapper2 == null || FragmentComponentManager.findActivity(this.contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call this. The flag keeps injectWifiSettings to a single run per
     * instance.
     */
    @Override
    public final void injectOnce() {
        if (!this.injected17) {
            this.injected17 = true;
            ((WifiFragmentInjector) generatedComponent()).injectWifiSettings((WifiSettingsFragment) this);
        }
    }

    /**
     * Passes a layout id through to BaseFlowFragment; the injection flag starts unset, as in the
     * no-argument form.
     */
    public LegacyInjectedFragment(int layoutId) {
        super(layoutId);
    }
}
