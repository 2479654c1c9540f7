/*
 * Abstract base binding that stores one ImageView and registers no observable local fields with
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class SingleImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;

    public SingleImageBinding(Object bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }
}
