/*
 * Declares the hook a component implements to inject a ChimeFragment's dependencies.
 */
package app.ui2;

import com.selvozo.crow.home.products.doorswindows.chime.ChimeFragment;

public interface ChimeFragmentInjector {
    void injectChimeFragment(ChimeFragment chimeFragment);
}
