/*
 * Click handler for the panel settings save button. It hides the soft keyboard, checks the entered
 * name, and only when the name passes, saves the settings in a coroutine on the fragment's
 * lifecycle scope. Each failing check shows its own error on the name field, and nothing is saved.
 */
package app.settings.ui;

import app.binding.PanelSettingsBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.toolbar.EditTextUtils;

import com.selvozo.tc.ui.settings.PanelSettingsFragment;

import android.widget.EditText;

import app.resources.ResourceProvider;

import app.forms.errors.FieldErrorDisplay;

public final class PanelNameSaveListener implements View.OnClickListener {
    public final PanelSettingsFragment fragment;
    public final PanelSettingsBinding binding;

    public PanelNameSaveListener(PanelSettingsFragment panelSettingsFragment, PanelSettingsBinding panelSettingsBinding) {
        this.fragment = panelSettingsFragment;
        this.binding = panelSettingsBinding;
    }

    @Override
    public final void onClick(View view) {
        PanelSettingsFragment panelSettingsFragment = this.fragment;
        PanelSettingsBinding binding = this.binding;

        // Hide the keyboard, then validate the panel name before saving it
        Object systemService = panelSettingsFragment.requireActivity().getSystemService("input_method");
        InputMethodManager manager;
        // getSystemService may return something other than an InputMethodManager. In that case the
        // keyboard step is skipped and validation still runs.
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(binding.container.getWindowToken(), 0);
        }
        EditText nameInput = binding.nameInput;
        ResourceProvider resourceProvider = panelSettingsFragment.getTranslationService();
        String name = nameInput.getText().toString();
        // The name is rejected when it is blank; the length check runs only after this one
        // passes.
        if (StringsKt.isBlank(name)) {
            FieldErrorDisplay.showError(nameInput, 2131952760, resourceProvider);
        } else {
            FieldErrorDisplay.clearError(nameInput);
            // Example: a 21-character name shows the second error and nothing is saved, while 20
            // characters passes. The length comes from EditTextUtils.getText, not from the name
            // string used in the blank check.
            if (EditTextUtils.getText(nameInput).length() > 20) {
                FieldErrorDisplay.showError(nameInput, 2131952759, resourceProvider);
            } else {
                FieldErrorDisplay.clearError(nameInput);
                // lifecycleScope ties the save to the fragment's lifecycle, so the coroutine is
                // cancelled if the fragment is destroyed first. The binding goes to saveSettings
                // together with the continuation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(panelSettingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> panelSettingsFragment.saveSettings(binding, continuation));
            }
        }
    }
}
