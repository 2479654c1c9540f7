/*
 * Makes sure the component list is injected at most once per instance, however many times
 * injectOnce is called.
 */
package base;

import app.inject.BaseAccountActivity;
import app.settings.actions.PaddingInjector;

import com.selvozo.tc.ui.components.ComponentList;

/** Hilt-style base of ComponentList: injects it once through PaddingInjector. */
public abstract class BaseActivity extends BaseAccountActivity {
    public boolean componentListInjected = false;

    @Override
    public void injectOnce() {
        if (!componentListInjected) {
            // Set before the cast and injection, so any later call finds it true and skips both.
            componentListInjected = true;
            ((PaddingInjector) generatedComponent()).injectComponentList((ComponentList) this);
        }
    }
}
