package app.bramenia;

import com.selvozo.crow.home.settings.bramenia.BrameNiaSettingsFragment;

/**
 * BrameNiaSettingsFragment's injector: its Hilt base casts the fragment component to this type and injects once
 * when attached.
 */
public interface BrameNiaInjector {
    void injectBrameNiaSettings(BrameNiaSettingsFragment fragment);
}
