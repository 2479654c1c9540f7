/*
 * One click listener type serves two screens, chosen by variant. Variant 0 reads the language
 * spinner of a LocksSettingsFragment and either launches a SelectedOptionTask for the chosen
 * option or navigates up. Any other variant makes a WizardStartActivity open
 * WizardDirectionsActivity.
 */
package app.hilt.locks;

import reflect.KProperty;

import app.binding.LocksSettingsBinding;

import coroutines.CoroutineBuilders;
import coroutines.LifecycleScopes;

import android.content.Intent;
import android.view.View;

import app.ui.LanguageOption;
import navigation.FragmentNavigation;

import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;
import com.selvozo.tc.ui.wizard.WizardStartActivity;

import intrinsics.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * 0 expects target to be a LocksSettingsFragment and any other value expects a
     * WizardStartActivity; a mismatched target throws ClassCastException on click.
     */
    public final int variant;

    public final Object target;

    public SettingsClickListener(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                KProperty<Object>[] kPropertyArr = LocksSettingsFragment.PROPERTIES;
                LocksSettingsFragment locksSettingsFragment = (LocksSettingsFragment) obj;
                Intrinsics.checkNotNullParameter(locksSettingsFragment, "this$0");
                LocksSettingsBinding binding = locksSettingsFragment.getBinding();
                Object selectedItem = binding.languageSpinner.getSelectedItem();
                // A null selection or an item of another type yields null here, which sends the
                // click to the navigate-up path.
                LanguageOption languageOption = selectedItem instanceof LanguageOption ? (LanguageOption) selectedItem : null;
                if (languageOption != null) {
                    // The task is launched in the lifecycle scope obtained for the fragment with
                    // the binding, fragment and chosen option, and onClick returns without waiting
                    // for it.
                    CoroutineBuilders.launchWithDefaults(LifecycleScopes.of(locksSettingsFragment), null, null,
                            new SelectedOptionTask(binding, locksSettingsFragment, languageOption, null), 3);
                    return;
                }
                FragmentNavigation.of(locksSettingsFragment).navigateUp();
                return;
            default:
                int noFlags = WizardStartActivity.NO_FLAGS;
                WizardStartActivity wizardStartActivity = (WizardStartActivity) obj;
                Intrinsics.checkNotNullParameter(wizardStartActivity, "this$0");
                // Request code 1 identifies this launch when its result returns to the activity,
                // and the zero resource ids below turn off the transition animation.
                wizardStartActivity.startActivityForResult(new Intent(wizardStartActivity, WizardDirectionsActivity.class), 1);
                wizardStartActivity.overridePendingTransition(0, 0);
                return;
        }
    }
}
