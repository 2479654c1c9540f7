package app.daldenix;

import com.selvozo.crow.home.daldenix.DaldeNixFragment;

/**
 * The fragment's component is cast to this to inject DaldeNixFragment fields.
 */
public abstract interface DaldeNixInjector {
    public abstract void inject(DaldeNixFragment daldeNixFragment);
}
