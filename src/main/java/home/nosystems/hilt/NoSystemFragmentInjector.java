package home.nosystems.hilt;

import com.selvozo.crow.home.nosystems.NoSystemFragment;

/**
 * The fragment casts its generated component to this type to inject its own fields.
 */
public interface NoSystemFragmentInjector {
  void injectNoSystem(NoSystemFragment noSystemFragment);
}
