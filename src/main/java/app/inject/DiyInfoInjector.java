/*
 * Injection entry point that the Hilt component is cast to for DiyInfoActivity.
 */
package app.inject;

import com.selvozo.tc.ui.DiyInfoActivity;

public interface DiyInfoInjector {
    void inject(DiyInfoActivity activity);
}
