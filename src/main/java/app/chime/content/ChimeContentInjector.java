package app.chime.content;

import com.selvozo.crow.home.products.cameras.fullscreenimage.FullScreenImageFragment;

/**
 * HiltFullScreenImageFragment casts its generated component to this to inject a FullScreenImageFragment.
 */
public interface ChimeContentInjector {
    void injectFullScreenImage(FullScreenImageFragment fullScreenImageFragment);
}
