/*
 * Injection entry point for TitleBar, reached by casting its generated component.
 */
package app.ui4;

import com.selvozo.tc.ui.controls.TitleBar;

public interface TitleBarInjector {
    void injectTitleBar(TitleBar view);
}
