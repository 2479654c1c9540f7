package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

/**
 * Base for layouts whose only exposed child is one image view.
 */
public abstract class SingleImageBinding extends M1.f_2 {
    public final ImageView imageView;

    public SingleImageBinding(M1.c_2 bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }
}
