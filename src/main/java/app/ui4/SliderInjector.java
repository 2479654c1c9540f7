/*
 * Injection entry point for Slider, reached by casting its generated component.
 */
package app.ui4;

import com.selvozo.tc.ui.controls.Slider;

public interface SliderInjector {
    void injectSlider(Slider view);
}
