package app.daldenix;

import com.selvozo.crow.home.products.evdavo.EvdaVoFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the smart plugs mini app. FragmentInjector implements it, writing the screen's fields.
 */
public interface MiniAppDetailInjector {
    void injectEvdaVo(EvdaVoFragment evdaVoFragment);
}
