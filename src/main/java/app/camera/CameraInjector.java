package app.camera;

import com.selvozo.crow.home.products.cameras.CamerasArmDialogFragment;
import com.selvozo.crow.home.products.video.VideoFragment;
import com.selvozo.crow.home.products.video.rules.CameraRulesFragment;

/**
 * The fragment component's injection entry points for the camera screens; their Hilt bases cast it to this.
 */
public interface CameraInjector {
    void injectCamerasArmDialog(CamerasArmDialogFragment camerasArmDialogFragment);

    void injectVideo(VideoFragment videoFragment);

    void injectCameraRules(CameraRulesFragment cameraRulesFragment);
}
