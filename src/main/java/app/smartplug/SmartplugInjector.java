package app.smartplug;

import com.selvozo.crow.home.products.evdavo.EvdaVoFragment;

/**
 * The fragment component's injection entry points that the Hilt bases cast it to.
 */
public interface SmartplugInjector {
    void injectEvdaVo(EvdaVoFragment evdaVoFragment);
}
