/*
 * Component contract through which HiltZenveLixFragment injects a ZenveLixFragment.
 */
package app.ui.jupiter2;

import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;

public interface ZenveLixInjector {
	void inject(ZenveLixFragment fragment);
}
