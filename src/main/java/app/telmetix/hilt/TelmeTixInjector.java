package app.telmetix.hilt;

import com.selvozo.crow.home.propertypanel.telmetix.TelmeTixFragment;

/**
 * The object returned by b() is cast to this to inject a TelmeTixFragment.
 */
public interface TelmeTixInjector {
  void injectTelmeTixFragment(TelmeTixFragment telmeTixFragment);
}
