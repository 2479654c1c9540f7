package app.alarm;

import com.selvozo.crow.home.products.cameras.CamerasArmDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the cameras' arm dialog. FragmentInjector implements it, writing the screen's fields.
 */
public interface AlarmInjector {
    void injectCamerasArmDialog(CamerasArmDialogFragment camerasArmDialogFragment);
}
