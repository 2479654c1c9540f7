package app.telmetix.hilt;

import com.selvozo.crow.home.propertypanel.telmetix.TelmeTixFragment;

/**
 * The fragment's generated component is cast to this to inject a TelmeTixFragment.
 */
public interface TelmeTixInjector {
  void injectTelmeTix(TelmeTixFragment telmeTixFragment);
}
